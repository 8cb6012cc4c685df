package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * A ClickListener that simply dismisses a Dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    /**
     * dialog must not be null: onClick dismisses it with no check, whatever mode is.
     */
    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every mode only dismisses the dialog.
        this.dialog.dismiss();

    }
}
