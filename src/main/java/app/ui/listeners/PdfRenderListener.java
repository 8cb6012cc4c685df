package app.ui.listeners;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.tornevo.core.activity.StreamingActivity;

/** Tells the player screen that the PDF under the player is shown. */
public final class PdfRenderListener implements OnRenderListener {
    public final StreamingActivity activity;

    public PdfRenderListener(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitiallyRendered(int nbPages) {
        activity.onPdfShown();
    }
}
