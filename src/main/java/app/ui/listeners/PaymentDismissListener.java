package app.ui.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.PaymentFormActivity;

/**
 * The payment form's sheet was closed: the featured discount and price picked for it are dropped,
 * as the payment sheet's own DismissHandler does. kind is the sheet's case (1).
 */
public final class PaymentDismissListener implements DialogInterface.OnDismissListener {
    public final PaymentFormActivity activity;
    public final int kind;

    public PaymentDismissListener(PaymentFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.sharedPreferences.edit().remove("SELECTED_DISCOUNT_MODEL").remove("PRICE_WITHOUT_GST").apply();
    }
}
