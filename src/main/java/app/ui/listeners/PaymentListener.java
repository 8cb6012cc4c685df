package app.ui.listeners;

import app.listener.CourseView;

/**
 * A screen that opened the payment sheet: told the coupon result, and when the payment is
 * cancelled or the sheet closed.
 */
public interface PaymentListener extends CourseView {
    void onPaymentCancelled();
}
