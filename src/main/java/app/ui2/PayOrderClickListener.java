/*
 * Starts a payment for a CustomOrderModel when tapped, and in both branches ends with
 * CustomPaymentViewModel.initiatePayment. Before that, it dismisses the bottom sheet and, when the
 * order's test-pass value is "1", calls EditTextUtils.removeKey on the helper's preferences with
 * TESTPASS_SUBSCRIPTION_LIST. The two constructors take the same types in different orders. The
 * constructor used fixes switching_field, which only decides whether the dismissal happens before
 * or after that preference step.
 */
package app.ui2;

import android.view.View;

import app.text.EditTextUtils;
import app.listeners.CustomPaymentListener;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PayOrderClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 1 from the one taking the order first, 0 from the one taking
     * the dialog first.
     */
    public final int switching_field;
    public final CustomOrderModel orderModel;
    public final PaymentDialogHelper paymentDialogHelper;
    public final BottomSheetDialog bottomSheetDialog;
    public final CustomPaymentViewModel customPaymentViewModel;
    public final CustomPaymentListener customPaymentListener;

    /**
     * Order-first signature. It leads onClick into the default branch, which handles the
     * preference before dismissing.
     */
    public PayOrderClickListener(CustomOrderModel customOrderModel, PaymentDialogHelper paymentDialogHelper, BottomSheetDialog bottomSheetDialog, CustomPaymentViewModel customPaymentViewModel, CustomPaymentListener customPaymentListener) {
        this.switching_field = 1;
        this.orderModel = customOrderModel;
        this.paymentDialogHelper = paymentDialogHelper;
        this.bottomSheetDialog = bottomSheetDialog;
        this.customPaymentViewModel = customPaymentViewModel;
        this.customPaymentListener = customPaymentListener;
    }

    /**
     * Dialog-first signature. It leads onClick into case 0, which dismisses before touching
     * preferences, so choosing a constructor also chooses that order.
     */
    public PayOrderClickListener(BottomSheetDialog bottomSheetDialog, CustomOrderModel customOrderModel, PaymentDialogHelper paymentDialogHelper, CustomPaymentViewModel customPaymentViewModel, CustomPaymentListener customPaymentListener) {
        this.switching_field = 0;
        this.bottomSheetDialog = bottomSheetDialog;
        this.orderModel = customOrderModel;
        this.paymentDialogHelper = paymentDialogHelper;
        this.customPaymentViewModel = customPaymentViewModel;
        this.customPaymentListener = customPaymentListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                BottomSheetDialog dialog = this.bottomSheetDialog;
                CustomOrderModel order = this.orderModel;
                PaymentDialogHelper helper = this.paymentDialogHelper;
                CustomPaymentViewModel viewModel = this.customPaymentViewModel;
                CustomPaymentListener listener = this.customPaymentListener;
                dialog.dismiss();
                // isTestPassSelected yields a String that is compared with "1". The null test
                // keeps equals from being called on null, so a missing value, "0" or any other
                // text leaves preferences untouched.
                if (order.isTestPassSelected() != null && order.isTestPassSelected().equals("1")) {
                    EditTextUtils.removeKey(helper.preferences, "TESTPASS_SUBSCRIPTION_LIST");
                }
                // Payment is started whatever the test-pass value is.
                viewModel.initiatePayment(listener, order);
                return;
            default:
                CustomOrderModel order2 = this.orderModel;
                PaymentDialogHelper helper2 = this.paymentDialogHelper;
                BottomSheetDialog dialog2 = this.bottomSheetDialog;
                CustomPaymentViewModel viewModel2 = this.customPaymentViewModel;
                CustomPaymentListener listener2 = this.customPaymentListener;
                // Same condition as case 0, but here it runs while the sheet is still showing.
                if (order2.isTestPassSelected() != null && order2.isTestPassSelected().equals("1")) {
                    EditTextUtils.removeKey(helper2.preferences, "TESTPASS_SUBSCRIPTION_LIST");
                }
                dialog2.dismiss();
                viewModel2.initiatePayment(listener2, order2);
                return;
        }
    }
}
