/*
 * Closes the owning DemoFragment's dialog on any tap; that dialog field must be non-null by the
 * time of the click.
 */
package app.ui;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final app.ui.DemoFragment owner;

    public DialogDismissListener(app.ui.DemoFragment demoFragment) {
        this.owner = demoFragment;
    }

    @Override
    public final void onClick(View v) {
        this.owner.dialog.dismiss();
    }
}
