package app.listeners;

/**
 * The screen a custom order's payment starts from; CustomPaymentViewModel takes it with the order.
 */
public interface CustomPaymentListener {
}
