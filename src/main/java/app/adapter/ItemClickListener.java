/*
 * Handles a tap on a PDF row by asking the adapter's listener to open the PDF for the id of the
 * holder's current item. Both branches of the mode switch make the same call, so the mode does not
 * change the outcome.
 */
package app.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final PdfAdapter.PdfViewHolder holder;
    public final PdfAdapter adapter;
    public final int mode;

    public ItemClickListener(PdfAdapter pdfAdapter, PdfAdapter.PdfViewHolder pdfViewHolder, int mode) {
        this.mode = mode;
        this.adapter = pdfAdapter;
        this.holder = pdfViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // holder.item is read at click time, so a recycled holder opens the item it was
                // last bound to.
                this.adapter.listener.openPdf(this.holder.item.getId());
                return;
            default:
                this.adapter.listener.openPdf(this.holder.item.getId());
                return;
        }
    }
}
