/*
 * Lists study PDFs from its own items list, showing each title in an item_pdf row and giving the
 * row's button a PdfOptionClickListener that holds this adapter, the study and the holder. Views
 * looks up the title and button once per created row, so later binds reuse those references.
 * Callers fill the list and must notify the adapter after editing it.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.model.StudyModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.PdfOptionClickListener;

/** Study PDFs: each row's button opens the PDF. */
public final class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.StudyViewHolder> {
    public final Activity activity;
    /**
     * Final but mutable: callers change its contents, never the list itself.
     */
    public final List<StudyModel> items = new ArrayList<>();

    public StudyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public StudyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudyViewHolder(new Views(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull StudyViewHolder holder, int position) {
        StudyModel study = items.get(position);
        holder.views.title.setText(study.getTitle());
        // Replaced on each bind so a recycled row's button acts on the study it now shows.
        holder.views.button.setOnClickListener(new PdfOptionClickListener(this, study, holder, 17));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class StudyViewHolder extends RecyclerView.ViewHolder {
        public final Views views;

        StudyViewHolder(Views views) {
            super(views.getRoot());
            this.views = views;
        }
    }

    /** The views of item_pdf: a title and the button that opens it. */
    public static final class Views {
        private final View root;
        public final TextView title;
        public final View button;

        public Views(View root) {
            this.root = root;
            // Looked up once here, so item_pdf must contain views with these ids.
            title = root.findViewById(R.id.title);
            button = root.findViewById(R.id.button);
        }

        public View getRoot() {
            return root;
        }
    }
}
