package com.tornevo.core.model;

/** Whether the payment of a QR code came in: its status is "paid" or "pending". */
public class QRCodePaymentStatusResponseModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
