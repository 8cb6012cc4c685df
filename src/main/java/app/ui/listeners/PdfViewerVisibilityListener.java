/*
 * Reacts to the PDF viewer finishing its load by adjusting the viewer activity's loading widgets
 * and floating buttons through its binding. Mode 0 swaps the progress bar for the extended button.
 * Any other mode also clears the loading overlay, then shows the action and secondary buttons
 * depending on the activity's access type and its actionFabHidden flag.
 */
package app.ui.listeners;

import android.widget.ProgressBar;

import com.tornevo.core.activity.PdfViewerActivity;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import pdfview.PdfPageListener;

/**
 * A unified listener for Pdf Viewer visibility changes.
 */
public final class PdfViewerVisibilityListener implements PdfPageListener {
    public final int mode;
    public final PdfViewerActivity activity;

    public PdfViewerVisibilityListener(PdfViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        switch (mode) {
            // Mode 0 leaves the loading view and loading text as they are, and hides the action
            // button whatever the access type.
            case 0:
                ((ExtendedFloatingActionButton) activity.binding.extendedFab).setVisibility(0);
                ((FloatingActionButton) activity.binding.actionFab).setVisibility(8);
                ((ProgressBar) activity.binding.progressBar).setVisibility(8);
                break;
            default:
                activity.binding.loadingView.setVisibility(8);
                activity.binding.loadingText.setVisibility(8);
                ((ProgressBar) activity.binding.progressBar).setVisibility(8);
                // The action button is only offered for access types "1" and "0"
                if (!"1".equals(activity.accessType) && !"0".equals(activity.accessType) || activity.actionFabHidden) {
                    ((FloatingActionButton) activity.binding.actionFab).setVisibility(8);
                } else {
                    ((FloatingActionButton) activity.binding.actionFab).setVisibility(0);
                }
                ((ExtendedFloatingActionButton) activity.binding.extendedFab).setVisibility(0);
                // The secondary button appears for access types "1" and "3". A null access type
                // fails every equals check here, so both this button and the action button end up
                // hidden.
                if (!"1".equals(activity.accessType) && !"3".equals(activity.accessType)) {
                    ((FloatingActionButton) activity.binding.secondaryFab).setVisibility(8);
                } else {
                    ((FloatingActionButton) activity.binding.secondaryFab).setVisibility(0);
                }
                break;
        }
    }
}
