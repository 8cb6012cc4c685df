package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * The camera (kind 0) and audio (kind 1) buttons of the doubts board's image_dialog. Both close the
 * dialog; the board's own upload button then takes the attachment.
 */
public final class ImageDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CustomDoubtsFragment fragment;
    public final int kind;

    public ImageDialogClickListener(Dialog dialog, CustomDoubtsFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
