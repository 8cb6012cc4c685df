package listener;

/**
 * Told when a payment started from the screen is done, and asked to refresh its content.
 */
public interface PaymentsListener {
    void onPaymentsDone();

    void refreshContent();
}
