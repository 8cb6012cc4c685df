/*
 * Handles three kinds of click on the custom payment form. Kind 0 closes the payment dialog and
 * starts a regular payment for the form's order. Kind 1 closes the dialog and starts a payment
 * through the activity's other payment view model, passing a whole-number price, the item type and
 * id, and the typed coupon. Any other kind applies the typed coupon through a discount request.
 * All branches share the activity's payment dialog, payments binding and customOrderModel. They
 * throw UninitializedPropertyAccessException when a needed field was never set.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.binding.PaymentsBinding;

import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.kiran.guruji.R;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentFormClickListener implements View.OnClickListener {
    public final int kind;

    public final PaymentFormActivity activity;

    public PaymentFormClickListener(PaymentFormActivity paymentFormActivity, int i) {
        this.kind = i;
        this.activity = paymentFormActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used only as a 0/1 flag for whether the coupon box is empty.
        int i;
        switch (this.kind) {
            case 0:
                PaymentFormActivity paymentFormActivity = this.activity;
                Intrinsics.checkNotNullParameter(paymentFormActivity, "this$0");
                AppCompatDialog bottomSheetDialog = paymentFormActivity.paymentDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    paymentFormActivity.customPaymentViewModel.initiatePayment(paymentFormActivity, paymentFormActivity.customOrderModel);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                throw null;
            case 1:
                PaymentFormActivity paymentFormActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(paymentFormActivity2, "this$0");
                AppCompatDialog bottomSheetDialog2 = paymentFormActivity2.paymentDialog;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                    BharatXViewModel bharatXViewModel = paymentFormActivity2.bharatXViewModel;
                    // The price has any exact, case-sensitive "EMI - " text removed, then goes
                    // through getTransactionPrice, and the result must parse as a long. So "EMI -
                    // 1200" becomes "1200" before that call. A result with a decimal point or no
                    // digits throws NumberFormatException after the dialog is already dismissed.
                    long parseLong = Long.parseLong(paymentFormActivity2.paymentViewModel.getTransactionPrice(StringsKt.replace(paymentFormActivity2.customOrderModel.getPrice(), "EMI - ", "", false)));
                    int itemType = paymentFormActivity2.customOrderModel.getItemType();
                    int itemId = paymentFormActivity2.customOrderModel.getItemId();
                    PaymentsBinding paymentsBinding = paymentFormActivity2.paymentsBinding;
                    if (paymentsBinding != null) {
                        // The coupon is sent as typed and may be empty; only the discount branch
                        // checks for an empty code.
                        bharatXViewModel.initiatePayment(paymentFormActivity2, parseLong, itemType, itemId, paymentsBinding.couponCode.getText().toString());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                throw null;
            default:
                PaymentFormActivity paymentFormActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(paymentFormActivity3, "this$0");
                PaymentsBinding paymentsBinding2 = paymentFormActivity3.paymentsBinding;
                if (paymentsBinding2 != null) {
                    // An empty code shows the coupon_alert toast and sends nothing.
                    // Whitespace-only text has nonzero length, so it counts as a code and is sent.
                    if (paymentsBinding2.couponCode.getText().toString().length() == 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        Toast.makeText(paymentFormActivity3, paymentFormActivity3.getResources().getString(R.string.coupon_alert), 0).show();
                        return;
                    }
                    PaymentViewModel paymentViewModel = paymentFormActivity3.paymentViewModel;
                    PaymentsBinding paymentsBinding3 = paymentFormActivity3.paymentsBinding;
                    if (paymentsBinding3 != null) {
                        // The request carries the coupon, an empty second field, and the item type
                        // and id as strings; for example, type 2 and id 57 become "2" and "57".
                        paymentViewModel.discount(paymentFormActivity3, new DiscountRequestModel(paymentsBinding3.couponCode.getText().toString(), "", String.valueOf(paymentFormActivity3.customOrderModel.getItemType()), String.valueOf(paymentFormActivity3.customOrderModel.getItemId())));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                throw null;
        }
    }
}
