/*
 * Keeps its own growing list of PDFNotesDynamicListDataModel notes, filled a page at a time
 * through addItems. Each note is shown in an item_pdf row that reuses StudyAdapter's holder and
 * view lookups. Binding sets the title and makes the row's button start PdfViewerActivity with the
 * note's PDF URL and title.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kiran.guruji.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.ArrayList;
import java.util.List;

/** The PDF notes of a subject, page after page: each row's button opens its PDF. */
public final class PdfNotesAdapter extends RecyclerView.Adapter<StudyAdapter.StudyViewHolder> {
    public final Activity activity;
    public final List<PDFNotesDynamicListDataModel> items = new ArrayList<>();

    public PdfNotesAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Appends one page. */
    public void addItems(List<PDFNotesDynamicListDataModel> page) {
        // The old size is the index of the first appended row. For example, 20 items plus a page
        // of 10 inserts positions 20 to 29, and the rows already shown are not rebound. An empty
        // page notifies a range of zero, which changes nothing.
        int start = items.size();
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @NonNull
    @Override
    public StudyAdapter.StudyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudyAdapter.StudyViewHolder(new StudyAdapter.Views(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull StudyAdapter.StudyViewHolder holder, int position) {
        PDFNotesDynamicListDataModel note = items.get(position);
        holder.views.title.setText(note.getTitle());
        // Only the URL and the title are passed; unlike the mock-test list, no save flag goes with
        // them.
        holder.views.button.setOnClickListener(v -> activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                .putExtra("url", note.getPdfUrl())
                .putExtra("title", note.getTitle())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
