package app.view;

/**
 * Told the outcome of a folder course payment and when its coupon is removed.
 */
public interface PaymentResultListener {
    void onPaymentCompleted();

    void onPaymentFailed(String message);

    void onPaymentCancelled();

    void onDiscountRemoved();
}
