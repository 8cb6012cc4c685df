/*
 * Handles clicks for a payment form screen, with caseId choosing the action. Case 0 validates the
 * form inputs and, when they pass and an order is loaded, builds a new payment bottom sheet: it
 * sets button visibility from configuration, fills an address summary and payment details, may
 * request a featured discount, attaches listeners from this class and PaymentFormClickListener,
 * and shows the sheet. Case 1, attached to the sheet's pay button, closes the sheet and starts
 * payment, and the default case, attached to the coupon button, reveals the coupon input. Both act
 * on the sheet stored by the latest case 0 run, so case 0 must run first.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.PaymentFormActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.AppUtils;
import app.validation.FieldValidator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * caseId is fixed per instance, so each button gets its own instance; target is the activity whose
 * bindings, dialog and view models every branch reads and replaces.
 */
public final class PaymentFormClickListener2 implements View.OnClickListener {
    public final int caseId;
    public final PaymentFormActivity target;

    public PaymentFormClickListener2(PaymentFormActivity paymentFormActivity, int caseId) {
        this.caseId = caseId;
        this.target = paymentFormActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every path through the checks below assigns valid, and only the pincode check sets it
        // true, so true means every earlier check passed.
        boolean valid;
        int mode = this.caseId;
        PaymentFormActivity paymentFormActivity = this.target;
        switch (mode) {
            case 0:
                // Checks run in order: name, phone, address, city, state, pincode. The first
                // failure shows one toast and skips the rest, so each tap reports at most one
                // problem.
                app.binding.PaymentFormBinding paymentFormBinding = paymentFormActivity.binding;
                // A null binding ends the click with UninitializedPropertyAccessException; the
                // same guard precedes every later read of binding, paymentsBinding and
                // paymentDialog.
                if (paymentFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each input is trimmed before checking, so "  abc " is validated as "abc".
                if (!FieldValidator.isValidName(StringsKt.trim(paymentFormBinding.nameInput.getText().toString()).toString())) {
                    Toast.makeText(paymentFormActivity, "Invalid Name", 0).show();
                    valid = false;
                } else {
                    app.binding.PaymentFormBinding paymentFormBinding2 = paymentFormActivity.binding;
                    if (paymentFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!FieldValidator.isValidPhone(StringsKt.trim(paymentFormBinding2.phoneInput.getText().toString()).toString())) {
                        Toast.makeText(paymentFormActivity, "Invalid Phone Number", 0).show();
                        valid = false;
                    } else {
                        app.binding.PaymentFormBinding paymentFormBinding3 = paymentFormActivity.binding;
                        if (paymentFormBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Address and city use the name validator, so they must pass the same rule
                        // as a name.
                        if (!FieldValidator.isValidName(StringsKt.trim(paymentFormBinding3.addressInput.getText().toString()).toString())) {
                            Toast.makeText(paymentFormActivity, "Invalid Address", 0).show();
                            valid = false;
                        } else {
                            app.binding.PaymentFormBinding paymentFormBinding4 = paymentFormActivity.binding;
                            if (paymentFormBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (!FieldValidator.isValidName(StringsKt.trim(paymentFormBinding4.cityInput.getText().toString()).toString())) {
                                Toast.makeText(paymentFormActivity, "Invalid City", 0).show();
                                valid = false;
                            } else if (AppUtils.isNullOrEmpty(paymentFormActivity.selectedState)) {
                                Toast.makeText(paymentFormActivity, "Select State", 0).show();
                                valid = false;
                            } else {
                                app.binding.PaymentFormBinding paymentFormBinding5 = paymentFormActivity.binding;
                                if (paymentFormBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Only the length is tested: after trimming, "560001" passes,
                                // "56001" fails, and six letters would also pass.
                                if (StringsKt.trim(paymentFormBinding5.pincodeInput.getText().toString()).toString().length() == 6) {
                                    valid = true;
                                } else {
                                    Toast.makeText(paymentFormActivity, "Invalid Pincode", 0).show();
                                    valid = false;
                                }
                            }
                        }
                    }
                }
                // The sheet is built only when the input is valid and an order exists; valid input
                // with a null customOrderModel does nothing and shows no message.
                if (valid && paymentFormActivity.customOrderModel != null) {
                    // The reset runs before any discount request further down, so that request is
                    // made against a freshly reset discount model.
                    paymentFormActivity.paymentViewModel.resetDiscountModel();
                    // Every valid tap inflates a new PaymentsBinding and creates a new dialog,
                    // both stored on the activity, replacing any earlier pair; the other cases act
                    // on the pair stored last.
                    paymentFormActivity.paymentsBinding = app.binding.PaymentsBinding.inflate(paymentFormActivity.getLayoutInflater());
                    BottomSheetDialog bottomSheetDialog = paymentFormActivity.paymentDialog = new BottomSheetDialog(paymentFormActivity);
                    app.binding.PaymentsBinding paymentsBinding = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    bottomSheetDialog.setContentView(paymentsBinding.root);
                    BottomSheetDialog paymentDialog = paymentFormActivity.paymentDialog;
                    if (paymentDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    paymentDialog.setCanceledOnTouchOutside(true);
                    BottomSheetDialog paymentDialog2 = paymentFormActivity.paymentDialog;
                    if (paymentDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                    // expanded.
                    paymentDialog2.getBehavior().setState(3);
                    app.binding.PaymentsBinding paymentsBinding2 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    View emiButton = paymentsBinding2.emiButton;
                    CustomOrderModel customOrderModel = paymentFormActivity.customOrderModel;
                    // The EMI button is visible (0) only when the price starts with "EMI - ",
                    // matched case-sensitively: "EMI - 1200" shows it, while "1200" hides it with
                    // 8 (GONE).
                    emiButton.setVisibility(StringsKt.startsWith(customOrderModel.getPrice(), "EMI - ", false) ? 0 : 8);
                    app.binding.PaymentsBinding paymentsBinding3 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The pay button is hidden when the gateway is disabled, and the alternate
                    // payment button is hidden when QR payment is configured off.
                    paymentsBinding3.payButton.setVisibility(AppUtils.isPaymentGatewayDisabled() ? 8 : 0);
                    app.binding.PaymentsBinding paymentsBinding4 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentsBinding4.alternatePaymentButton.setVisibility(app.ui2.AppConfig.isHideQrPayment() ? 8 : 0);
                    app.binding.PaymentsBinding paymentsBinding5 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The address section is always shown in this sheet.
                    paymentsBinding5.addressLayout.setVisibility(0);
                    app.binding.PaymentsBinding paymentsBinding6 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The summary reuses the trimmed inputs: name and phone on separate lines,
                    // then a blank line, then address, city, state and pincode one per line.
                    TextView textView = paymentsBinding6.addressText;
                    StringBuilder sb2 = new StringBuilder();
                    app.binding.PaymentFormBinding paymentFormBinding6 = paymentFormActivity.binding;
                    if (paymentFormBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder sbAppend = sb2.append(StringsKt.trim(paymentFormBinding6.nameInput.getText().toString()).toString()).append('\n');
                    app.binding.PaymentFormBinding paymentFormBinding7 = paymentFormActivity.binding;
                    if (paymentFormBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder sbAppend2 = sbAppend.append(StringsKt.trim(paymentFormBinding7.phoneInput.getText().toString()).toString()).append("\n\n");
                    app.binding.PaymentFormBinding paymentFormBinding8 = paymentFormActivity.binding;
                    if (paymentFormBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder sbAppend3 = sbAppend2.append(StringsKt.trim(paymentFormBinding8.addressInput.getText().toString()).toString()).append('\n');
                    app.binding.PaymentFormBinding paymentFormBinding9 = paymentFormActivity.binding;
                    if (paymentFormBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder sbAppend4 = sbAppend3.append(StringsKt.trim(paymentFormBinding9.cityInput.getText().toString()).toString()).append('\n').append(paymentFormActivity.selectedState).append('\n');
                    app.binding.PaymentFormBinding paymentFormBinding10 = paymentFormActivity.binding;
                    if (paymentFormBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textView.setText(sbAppend4.append(StringsKt.trim(paymentFormBinding10.pincodeInput.getText().toString()).toString()).toString());
                    app.binding.PaymentsBinding paymentsBinding7 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The payment views are filled from the custom payment view model's details,
                    // the order's item name and the numeric price.
                    PaymentDetailsModel paymentDetailsModel = paymentFormActivity.customPaymentViewModel.getPaymentDetailsModel();
                    CustomOrderModel customOrderModel2 = paymentFormActivity.customOrderModel;
                    String itemName = customOrderModel2.getItemName();
                    CustomOrderModel customOrderModel3 = paymentFormActivity.customOrderModel;
                    // The price is parsed as a double here once any "EMI - " prefix is removed, so
                    // the rest must be a plain number string or parseDouble throws.
                    AppUtils.setupPaymentViews(paymentsBinding7, paymentDetailsModel, itemName, Double.parseDouble(StringsKt.removePrefix(customOrderModel3.getPrice(), "EMI - ")), 0);
                    // When a featured discount is selected, its coupon code is sent as a discount
                    // request with the order's item type and item id converted to strings and an
                    // empty second field, applying the coupon to this sheet without user input.
                    if (paymentFormActivity.featuredDiscountViewModel.getSelectedDiscountModel() != null) {
                        FeaturedDiscountDataModel selectedDiscountModel = paymentFormActivity.featuredDiscountViewModel.getSelectedDiscountModel();
                        DiscountModel discountModel = new DiscountModel(selectedDiscountModel);
                        PaymentViewModel paymentViewModel = paymentFormActivity.paymentViewModel;
                        String couponCode = discountModel.getCouponCode();
                        CustomOrderModel customOrderModel4 = paymentFormActivity.customOrderModel;
                        String strValueOf = String.valueOf(customOrderModel4.getItemType());
                        CustomOrderModel customOrderModel5 = paymentFormActivity.customOrderModel;
                        String strValueOf2 = String.valueOf(customOrderModel5.getItemId());
                        paymentViewModel.discount(paymentFormActivity, new DiscountRequestModel(couponCode, "", strValueOf, strValueOf2));
                    }
                    Dialog paymentDialog4 = paymentFormActivity.paymentDialog;
                    if (paymentDialog4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    // The dismiss listener is attached to the new dialog, so it also fires when
                    // case 1 dismisses the sheet.
                    paymentDialog4.setOnDismissListener(new PaymentDismissListener(paymentFormActivity, 1));
                    app.binding.PaymentsBinding paymentsBinding8 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Listener ids used here: 1 pays, 2 is Play Billing, 3 reveals the coupon
                    // input. The remaining buttons go to PaymentFormClickListener.
                    paymentsBinding8.payButton.setOnClickListener(new PaymentFormClickListener2(paymentFormActivity, 1));
                    app.binding.PaymentsBinding paymentsBinding9 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentsBinding9.alternatePaymentButton.setOnClickListener(new PaymentFormClickListener(paymentFormActivity, 0));
                    app.binding.PaymentsBinding paymentsBinding10 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The Play Billing button's visibility follows configuration, but its listener
                    // is attached either way.
                    paymentsBinding10.playBillingButton.setVisibility(AppUtils.isPlayBillingEnabled() ? 0 : 8);
                    app.binding.PaymentsBinding paymentsBinding11 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentsBinding11.playBillingButton.setOnClickListener(new PaymentFormClickListener2(paymentFormActivity, 2));
                    app.binding.PaymentsBinding paymentsBinding12 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentsBinding12.emiButton.setOnClickListener(new PaymentFormClickListener(paymentFormActivity, 1));
                    // With discounts enabled, the coupon text and message are cleared, the
                    // applied-coupon section is hidden and the coupon button is shown; otherwise
                    // only the coupon button is hidden. The coupon button's listener is attached
                    // in both cases.
                    if (paymentFormActivity.paymentViewModel.isDiscountEnabled()) {
                        app.binding.PaymentsBinding paymentsBinding13 = paymentFormActivity.paymentsBinding;
                        if (paymentsBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentsBinding13.couponInput.setText("");
                        app.binding.PaymentsBinding paymentsBinding14 = paymentFormActivity.paymentsBinding;
                        if (paymentsBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentsBinding14.couponMessage.setText("");
                        app.binding.PaymentsBinding paymentsBinding15 = paymentFormActivity.paymentsBinding;
                        if (paymentsBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentsBinding15.appliedCouponLayout.setVisibility(8);
                        app.binding.PaymentsBinding paymentsBinding16 = paymentFormActivity.paymentsBinding;
                        if (paymentsBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentsBinding16.couponButton.setVisibility(0);
                    } else {
                        app.binding.PaymentsBinding paymentsBinding17 = paymentFormActivity.paymentsBinding;
                        if (paymentsBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentsBinding17.couponButton.setVisibility(8);
                    }
                    app.binding.PaymentsBinding paymentsBinding18 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentsBinding18.couponButton.setOnClickListener(new PaymentFormClickListener2(paymentFormActivity, 3));
                    app.binding.PaymentsBinding paymentsBinding19 = paymentFormActivity.paymentsBinding;
                    if (paymentsBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentsBinding19.paymentOptionButton.setOnClickListener(new PaymentFormClickListener(paymentFormActivity, 2));
                    Dialog paymentDialog5 = paymentFormActivity.paymentDialog;
                    if (paymentDialog5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    // The dialog was created above and has not been shown yet, so this check
                    // passes and show() runs.
                    if (!paymentDialog5.isShowing()) {
                        Dialog paymentDialog6 = paymentFormActivity.paymentDialog;
                        if (paymentDialog6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                            throw null;
                        }
                        paymentDialog6.show();
                        return;
                    }
                    return;
                }
                return;
            // The sheet is closed before payment starts, so its dismiss listener runs first;
            // initiatePayment receives the activity's current order.
            case 1:
                Dialog paymentDialog7 = paymentFormActivity.paymentDialog;
                if (paymentDialog7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                paymentDialog7.dismiss();
                CustomPaymentViewModel customPaymentViewModel = paymentFormActivity.customPaymentViewModel;
                CustomOrderModel customOrderModel6 = paymentFormActivity.customOrderModel;
                customPaymentViewModel.initiatePayment(paymentFormActivity, customOrderModel6);
                return;
            case 2:
                Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                throw null;
            // Any caseId other than 0, 1 and 2 lands here; the coupon button uses 3 to reveal the
            // coupon section in the last sheet built.
            default:
                app.binding.PaymentsBinding paymentsBinding20 = paymentFormActivity.paymentsBinding;
                if (paymentsBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                paymentsBinding20.couponLayout.setVisibility(0);
                return;
        }
    }
}
