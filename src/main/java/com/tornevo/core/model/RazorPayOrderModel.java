package com.tornevo.core.model;

/** A payment order the server created for an item: its id, the amount in paise and its status. */
public class RazorPayOrderModel {
    private String message;
    private Order data;

    public String getMessage() {
        return message;
    }

    public Order getData() {
        return data;
    }

    public static class Order {
        private String orderId;
        private long amount;
        private String status;

        public String getOrderId() {
            return orderId;
        }

        public long getAmount() {
            return amount;
        }

        /** "created" while it waits for payment, "paid" once the item is the user's. */
        public String getStatus() {
            return status;
        }
    }
}
