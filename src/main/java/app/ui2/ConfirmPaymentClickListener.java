/*
 * Closes a bottom sheet and then opens the payment sheet when its view is tapped. The constructor
 * captures ten collaborators, and onClick hands them unchanged to
 * PaymentDialogHelper.showPaymentSheet with false as the final argument. Every field is final, so
 * nothing changes after construction.
 */
package app.ui2;

import android.view.View;

import app.binding.PaymentsBinding;
import app.listener.CourseView;
import app.listeners.CustomPaymentListener;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConfirmPaymentClickListener implements View.OnClickListener {
    /**
     * Sheet that onClick dismisses on every tap, before the payment sheet is requested.
     */
    public final BottomSheetDialog bookSelectionDialog;
    public final PaymentDialogHelper paymentDialogHelper;
    public final CustomPaymentViewModel customPaymentViewModel;
    public final CustomOrderModel orderModel;
    public final StoreOrderModel storeOrderModel;
    public final PaymentDetailsModel paymentDetailsModel;
    public final DialogPaymentModel dialogPaymentModel;
    public final PaymentsBinding paymentsBinding;
    /**
     * Held under the name paymentDiscountListener although its type is CourseView. It is passed to
     * showPaymentSheet in the seventh position, between the binding and the payment listener.
     */
    public final CourseView paymentDiscountListener;
    public final CustomPaymentListener customPaymentListener;

    /**
     * Stores each argument as given, and the courseView parameter lands in
     * paymentDiscountListener. Nothing is checked for null here, so a null dialog or helper only
     * shows up when onClick dereferences it.
     */
    public ConfirmPaymentClickListener(BottomSheetDialog bottomSheetDialog, PaymentDialogHelper paymentDialogHelper, CustomPaymentViewModel customPaymentViewModel, CustomOrderModel customOrderModel, StoreOrderModel storeOrderModel, PaymentDetailsModel paymentDetailsModel, DialogPaymentModel dialogPaymentModel, PaymentsBinding paymentsBinding, CourseView courseView, CustomPaymentListener customPaymentListener) {
        this.bookSelectionDialog = bottomSheetDialog;
        this.paymentDialogHelper = paymentDialogHelper;
        this.customPaymentViewModel = customPaymentViewModel;
        this.orderModel = customOrderModel;
        this.storeOrderModel = storeOrderModel;
        this.paymentDetailsModel = paymentDetailsModel;
        this.dialogPaymentModel = dialogPaymentModel;
        this.paymentsBinding = paymentsBinding;
        this.paymentDiscountListener = courseView;
        this.customPaymentListener = customPaymentListener;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.bookSelectionDialog;
        PaymentDialogHelper helper = this.paymentDialogHelper;
        CustomPaymentViewModel viewModel = this.customPaymentViewModel;
        CustomOrderModel order = this.orderModel;
        StoreOrderModel storeOrder = this.storeOrderModel;
        PaymentDetailsModel paymentDetails = this.paymentDetailsModel;
        DialogPaymentModel dialogPayment = this.dialogPaymentModel;
        PaymentsBinding binding = this.paymentsBinding;
        CourseView discountListener = this.paymentDiscountListener;
        CustomPaymentListener paymentListener = this.customPaymentListener;
        // Closing the current sheet comes first, so it is already dismissed when showPaymentSheet
        // runs.
        dialog.dismiss();
        // The trailing false is the only argument that differs from
        // ConfirmPaymentWithFlagClickListener, which passes true in the same call.
        helper.showPaymentSheet(viewModel, order, storeOrder, paymentDetails, dialogPayment, binding, discountListener, paymentListener, false);
    }
}
