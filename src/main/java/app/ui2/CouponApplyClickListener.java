/*
 * Reads the coupon code typed into the payment binding. When the code is not empty, it builds a
 * DiscountRequestModel and passes it to CustomPaymentViewModel.applyDiscount together with the
 * CourseView listener. An empty field instead shows the coupon_alert string as a short toast
 * through the helper's context. switching_field picks a switch branch, but the zero branch and the
 * default branch perform the same steps, so any int gives the same outcome.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.binding.PaymentsBinding;
import app.listener.CourseView;

import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.kiran.guruji.R;

public final class CouponApplyClickListener implements View.OnClickListener {
    /**
     * Selector set by the caller: 0 takes the first case and every other value takes the default
     * case.
     */
    public final int switching_field;
    public final PaymentsBinding paymentsBinding;
    public final PaymentDialogHelper paymentDialogHelper;
    public final CustomPaymentViewModel customPaymentViewModel;
    public final CourseView paymentDiscountListener;
    public final DialogPaymentModel dialogPaymentModel;

    public CouponApplyClickListener(PaymentsBinding paymentsBinding, PaymentDialogHelper paymentDialogHelper, CustomPaymentViewModel customPaymentViewModel, CourseView courseView, DialogPaymentModel dialogPaymentModel, int i) {
        this.switching_field = i;
        this.paymentsBinding = paymentsBinding;
        this.paymentDialogHelper = paymentDialogHelper;
        this.customPaymentViewModel = customPaymentViewModel;
        this.paymentDiscountListener = courseView;
        this.dialogPaymentModel = dialogPaymentModel;
    }

    @Override
    public final void onClick(View view) {
        // Resource id for the warning toast, resolved up front for use in the zero branch.
        int i = R.string.coupon_alert;
        switch (this.switching_field) {
            case 0:
                PaymentsBinding binding = this.paymentsBinding;
                PaymentDialogHelper helper = this.paymentDialogHelper;
                CustomPaymentViewModel customPaymentViewModel2 = this.customPaymentViewModel;
                CourseView paymentDiscountListener2 = this.paymentDiscountListener;
                DialogPaymentModel dialogPaymentModel2 = this.dialogPaymentModel;
                // When the coupon text is empty, no discount request is sent. Only the coupon_alert
                // toast is shown.
                if (binding.couponEditText.getText().toString().length() == 0) {
                    Context context = helper.context;
                    // Duration 0 equals Toast.LENGTH_SHORT. The string is looked up through the
                    // helper's context, so that context is dereferenced here.
                    Toast.makeText(context, context.getResources().getString(i), 0).show();
                    return;
                }
                String couponCode = binding.couponEditText.getText().toString();
                // The arguments, in order, are the typed code, an empty string, the item type's
                // key as text, and the item id. For example, a key of 3 becomes "3". The code is
                // sent as typed, without trimming.
                DiscountRequestModel discountRequestModel = new DiscountRequestModel(couponCode, "", String.valueOf(dialogPaymentModel2.getItemType().getKey()), dialogPaymentModel2.getItemId());
                // The outcome is not returned to onClick. Only the CourseView stored as
                // paymentDiscountListener is handed to applyDiscount.
                customPaymentViewModel2.applyDiscount(paymentDiscountListener2, discountRequestModel);
                return;
            // Same steps as case 0, except it uses R.string.coupon_alert directly rather than the
            // local i.
            default:
                PaymentsBinding binding2 = this.paymentsBinding;
                PaymentDialogHelper helper2 = this.paymentDialogHelper;
                CustomPaymentViewModel customPaymentViewModel = this.customPaymentViewModel;
                CourseView paymentDiscountListener = this.paymentDiscountListener;
                DialogPaymentModel dialogPaymentModel = this.dialogPaymentModel;
                // A code made only of spaces has a non-zero length, so it passes this check and is
                // sent.
                if (binding2.couponEditText.getText().toString().length() == 0) {
                    Context context2 = helper2.context;
                    Toast.makeText(context2, context2.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                }
                String couponCode2 = binding2.couponEditText.getText().toString();
                DiscountRequestModel discountRequestModel2 = new DiscountRequestModel(couponCode2, "", String.valueOf(dialogPaymentModel.getItemType().getKey()), dialogPaymentModel.getItemId());
                customPaymentViewModel.applyDiscount(paymentDiscountListener, discountRequestModel2);
                return;
        }
    }
}
