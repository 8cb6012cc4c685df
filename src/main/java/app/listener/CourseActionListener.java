package app.listener;

import app.listeners.CustomPaymentListener;

/**
 * A screen that buys through PlayBillingHelper; told the messages of the purchase flow.
 */
public interface CourseActionListener extends CustomPaymentListener {
    void showMessage(String message);
}
