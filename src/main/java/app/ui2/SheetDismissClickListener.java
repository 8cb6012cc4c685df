/*
 * Closes a payment bottom sheet after first calling onDismissed on the helper's billingHelper, so
 * that object is told of the dismissal before the sheet goes away. switching_field chooses between
 * case 0 and the default case. Both run these two calls in the same order, so every value behaves
 * alike.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final int switching_field;
    public final PaymentDialogHelper paymentDialogHelper;
    public final BottomSheetDialog bottomSheetDialog;

    public SheetDismissClickListener(PaymentDialogHelper paymentDialogHelper, BottomSheetDialog bottomSheetDialog, int i) {
        this.switching_field = i;
        this.paymentDialogHelper = paymentDialogHelper;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PaymentDialogHelper helper = this.paymentDialogHelper;
                BottomSheetDialog dialog = this.bottomSheetDialog;
                helper.billingHelper.onDismissed();
                dialog.dismiss();
                return;
            default:
                PaymentDialogHelper helper2 = this.paymentDialogHelper;
                BottomSheetDialog dialog2 = this.bottomSheetDialog;
                helper2.billingHelper.onDismissed();
                dialog2.dismiss();
                return;
        }
    }
}
