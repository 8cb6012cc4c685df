package app.ui.listeners;

/**
 * Told the outcome of a course payment.
 */
public interface ResultListener {
    void onPaymentDone();

    void onPaymentFailed();
}
