package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;

public class PdfAdapter {
    public Listener listener;

    /**
     * The host of the downloaded PDF list.
     */
    public interface Listener {
        void openPdf(String id);
        /** The delete dialog was confirmed: the item the host asked about is deleted. */
        void onDeleteConfirmed();
    }

    /** A row of the list and the PDF it shows. */
    public static final class PdfViewHolder extends RecyclerView.ViewHolder {
        public PDFNotesDynamicListDataModel item;

        public PdfViewHolder(View view) {
            super(view);
        }
    }
}
