/*
 * Handles two kinds of click on the cart screen, chosen by the kind value given at construction.
 * Kind 0 closes the payment dialog and hands the activity and its order to the payment view model.
 * Any other kind reveals the expandable section of the payment layout. Both branches read activity
 * fields that must already be set, and throw UninitializedPropertyAccessException naming the field
 * when one is null.
 */
package app.ui.listeners;

import android.view.View;

import app.binding.PaymentsBinding;

import com.tornevo.core.activity.CartActivity;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.viewmodel.MainPaymentViewModel;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CartClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 starts payment, and every other value, not just 1, expands
     * the payment layout.
     */
    public final int kind;

    public final CartActivity activity;

    public CartClickListener(CartActivity cartActivity, int i) {
        this.kind = i;
        this.activity = cartActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CartActivity cartActivity = this.activity;
                Intrinsics.checkNotNullParameter(cartActivity, "this$0");
                // Checks run in this order: dialog, then view model, then order. The dialog is
                // already dismissed by the time a missing view model or order throws.
                AppCompatDialog bottomSheetDialog = cartActivity.paymentDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    MainPaymentViewModel mainPaymentViewModel = cartActivity.viewModel;
                    if (mainPaymentViewModel != null) {
                        OrderModel orderModel = cartActivity.orderModel;
                        if (orderModel != null) {
                            mainPaymentViewModel.initiatePayment(cartActivity, orderModel);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("orderModel");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                throw null;
            default:
                CartActivity cartActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(cartActivity2, "this$0");
                PaymentsBinding paymentsBinding = cartActivity2.paymentBinding;
                if (paymentsBinding != null) {
                    // 0 is View.VISIBLE, so the section is shown; nothing in this listener hides
                    // it again.
                    paymentsBinding.expandableLayout.setVisibility(0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                throw null;
        }
    }
}
