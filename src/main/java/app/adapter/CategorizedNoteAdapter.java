/*
 * Shows a list of strings as RecyclerView rows and colours the rows in alternating stripes. Each
 * row is inflated from a layout and bound once through a generated binding. Clicks go to a
 * PositionClickListener that holds this adapter, the row position and the fixed code 9, so the
 * list and listener are exposed as public fields. The list is stored by reference, and the adapter
 * indexes it directly on every bind.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NoteCategorizedBinding;
import app.interfaces.NoteCategoryListener;
import app.ui.listeners.BundleUtils;
import app.ui.listeners.PositionClickListener;
import com.kiran.guruji.R;

import java.util.List;

public final class CategorizedNoteAdapter extends RecyclerView.Adapter {
    public final List<String> notes;
    public final NoteCategoryListener listener;

    public CategorizedNoteAdapter(List<String> list, NoteCategoryListener listener) {
        this.notes = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.notes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoteCategorizedBinding binding = ((NoteCategoryViewHolder) holder).binding;
        binding.title.setText(this.notes.get(position));
        // alternate row colours
        int parity = position % 2;
        // Even positions keep white and odd positions turn grey; for example, position 3 gives
        // parity 1, which selects grey. The colour is set on every bind because a recycled row
        // still carries the background of the row it showed before.
        int colorRes = R.color.white;
        if (parity != 0) {
            colorRes = R.color.background_list_grey;
        }
        binding.layout.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), colorRes));
        // The listener captures the position at bind time rather than reading the holder's adapter
        // position at click time.
        binding.layout.setOnClickListener(new PositionClickListener(this, position, 9));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NoteCategoryViewHolder(BundleUtils.inflate(viewGroup, R.layout.element_note_categorized, viewGroup, false, "inflate(...)"));
    }

    public final class NoteCategoryViewHolder extends RecyclerView.ViewHolder {
        public final NoteCategorizedBinding binding;

        /**
         * The binding is resolved once here, so each bind only reads its fields.
         */
        public NoteCategoryViewHolder(View view) {
            super(view);
            this.binding = NoteCategorizedBinding.bind(view);
        }
    }
}
