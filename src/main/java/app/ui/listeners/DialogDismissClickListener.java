/*
 * Closes the dialog it was built with when its view is clicked, whatever action code it was given.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Must be non-null, because every branch calls dismiss on it directly.
     */
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        // Every action only closes the dialog
        switch (action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * Any int is accepted; for example, 3 and 99 both end in the same dismiss.
     */
    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
