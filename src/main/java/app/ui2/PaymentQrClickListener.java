/*
 * A click handler that starts a QR-code payment for a custom order. On click it checks each
 * captured object for null and removes the stored test-pass subscription list when the order has a
 * test pass selected. It then dismisses the bottom sheet and asks the view model to create a QR
 * code, passing the listener and the order. Both kind branches run the same steps.
 */
package app.ui2;

import android.view.View;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.text.EditTextUtils;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.CustomPaymentListener;

public final class PaymentQrClickListener implements View.OnClickListener {
    // Payment QR Code Gen
    public final int kind;
    public final CustomOrderModel orderModel;
    public final PaymentDialogHelper owner;
    public final BottomSheetDialog dialog;
    public final CustomPaymentViewModel viewModel;
    public final CustomPaymentListener paymentListener;

    /**
     * Stores its arguments without checks; null arguments are only reported when a click runs the
     * null checks.
     */
    public PaymentQrClickListener(CustomOrderModel customOrderModel, PaymentDialogHelper paymentDialogHelper, BottomSheetDialog bottomSheetDialog, CustomPaymentViewModel customPaymentViewModel, CustomPaymentListener customPaymentListener, int kind) {
        this.kind = kind;
        this.orderModel = customOrderModel;
        this.owner = paymentDialogHelper;
        this.dialog = bottomSheetDialog;
        this.viewModel = customPaymentViewModel;
        this.paymentListener = customPaymentListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects the first branch; every other kind runs the default branch, which repeats
        // the same steps.
        switch (this.kind) {
            case 0: {
            CustomOrderModel customOrderModel = this.orderModel;
            PaymentDialogHelper paymentDialogHelper = this.owner;
            BottomSheetDialog bottomSheetDialog = this.dialog;
            CustomPaymentViewModel customPaymentViewModel = this.viewModel;
            CustomPaymentListener customPaymentListener = this.paymentListener;
            // Each check throws on a null captured value, so when any of the five is null no key
            // is removed and no dialog is dismissed.
            Intrinsics.checkNotNullParameter(customOrderModel, "$orderModel");
            Intrinsics.checkNotNullParameter(paymentDialogHelper, "this$0");
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
            Intrinsics.checkNotNullParameter(customPaymentViewModel, "$customPaymentViewModel");
            Intrinsics.checkNotNullParameter(customPaymentListener, "$customPaymentListener");
            // The double negation is true only when the flag is non-null and exactly "1"; a value
            // of "0" or null leaves the key in place.
            if (!(customOrderModel.isTestPassSelected() == null || !customOrderModel.isTestPassSelected().equals("1"))) {
                EditTextUtils.removeKey(paymentDialogHelper.preferences, "TESTPASS_SUBSCRIPTION_LIST");
            }
            // The sheet is dismissed before the QR request starts, so it is already closed even if
            // createQRCode throws.
            bottomSheetDialog.dismiss();
            customPaymentViewModel.createQRCode(customPaymentListener, customOrderModel);
                return;
        }
            default: {
            CustomOrderModel customOrderModel2 = this.orderModel;
            PaymentDialogHelper paymentDialogHelper2 = this.owner;
            BottomSheetDialog bottomSheetDialog2 = this.dialog;
            CustomPaymentViewModel customPaymentViewModel2 = this.viewModel;
            CustomPaymentListener customPaymentListener2 = this.paymentListener;
            Intrinsics.checkNotNullParameter(customOrderModel2, "$orderModel");
            Intrinsics.checkNotNullParameter(paymentDialogHelper2, "this$0");
            Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bottomSheetDialog");
            Intrinsics.checkNotNullParameter(customPaymentViewModel2, "$customPaymentViewModel");
            Intrinsics.checkNotNullParameter(customPaymentListener2, "$customPaymentListener");
            // This is the same test as the first branch: only a non-null flag equal to "1" removes
            // the stored list.
            if (!(customOrderModel2.isTestPassSelected() == null || !customOrderModel2.isTestPassSelected().equals("1"))) {
                EditTextUtils.removeKey(paymentDialogHelper2.preferences, "TESTPASS_SUBSCRIPTION_LIST");
            }
            bottomSheetDialog2.dismiss();
            customPaymentViewModel2.createQRCode(customPaymentListener2, customOrderModel2);
                return;
        }
        }
    }
}
