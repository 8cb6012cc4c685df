package com.tornevo.core.model;

/** A UPI QR code made for an order: its id and the image to scan. */
public class CreateQRCodeResponseModel {
    private QRCode data;

    public QRCode getData() {
        return data;
    }

    public static class QRCode {
        private String qrId;
        private String imageUrl;

        public String getQrId() {
            return qrId;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
