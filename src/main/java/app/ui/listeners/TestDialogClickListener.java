/*
 * Forwards a dialog button press to the test screen by calling onDialogConfirmed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.TestActivity;

public final class TestDialogClickListener implements DialogInterface.OnClickListener {
    public final TestActivity activity;

    public TestDialogClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The which argument i is ignored, so every button this listener is attached to confirms.
        this.activity.onDialogConfirmed();
    }
}
