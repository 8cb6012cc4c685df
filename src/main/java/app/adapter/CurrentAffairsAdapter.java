/*
 * Shows current affairs items from the public items list as titled article rows. The adapter sets
 * only each row's title. Taps are handled by a MultiActionClickListener of kind 4 that receives
 * the row's holder, and the holder carries the adapter, which gives that handler a way to reach
 * this list and the CurrentAffairsFragment. No method here notifies the adapter when items
 * changes, so callers do that themselves.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.CaModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.CurrentAffairsFragment;
import app.ui.listeners.MultiActionClickListener;

/** Current affairs; a tap opens the item's PDF in the listener's screen. */
public final class CurrentAffairsAdapter extends RecyclerView.Adapter<CurrentAffairsAdapter.ViewHolder> {
    public final List<CaModel> items = new ArrayList<>();
    public final CurrentAffairsFragment listener;

    public CurrentAffairsAdapter(CurrentAffairsFragment listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the owning adapter so that code given only this holder can reach the adapter's
         * items and fragment.
         */
        public final CurrentAffairsAdapter this$0;
        public final View clickableView;
        public final TextView title;

        ViewHolder(CurrentAffairsAdapter adapter, View view) {
            super(view);
            this$0 = adapter;
            clickableView = view;
            title = view.findViewById(R.id.title);
            // The article layout's share view is hidden for every current affairs row.
            view.findViewById(R.id.share).setVisibility(View.GONE);
            // Set once when the holder is created rather than on each bind, so one listener serves
            // every item the recycled row later shows.
            clickableView.setOnClickListener(new MultiActionClickListener(this, 4));
        }
    }
}
