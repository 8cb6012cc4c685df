/*
 * Closes a bottom sheet dialog when the view it is attached to is clicked. One listener class
 * serves several buttons, told apart by an action code fixed at construction, and every code ends
 * in the same dismiss call on the stored dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 and 1 dismiss at once, while 2 and any other value first
     * run a Kotlin non-null check on the dialog.
     */
    public final int action;

    public final BottomSheetDialog dialog;

    public BottomSheetDismissListener(BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BottomSheetDialog sheetDialog = this.dialog;
                sheetDialog.dismiss();
                return;
            }
            case 1: {
                BottomSheetDialog sheetDialog = this.dialog;
                sheetDialog.dismiss();
                return;
            }
            case 2: {
                BottomSheetDialog sheetDialog = this.dialog;
                // Throws if the dialog reference is null, so dismiss is never reached with a null
                // dialog in this branch.
                Intrinsics.checkNotNullParameter(sheetDialog, "$bottomDialog");
                sheetDialog.dismiss();
                return;
            }
            default: {
                BottomSheetDialog sheetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(sheetDialog, "$bottomSheetDialog");
                sheetDialog.dismiss();
                return;
            }
        }
    }
}
