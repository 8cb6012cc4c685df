package com.tornevo.core.model;

/** What the payment sheet shows of the item: its price kicker, price without GST and image. */
public class PaymentDetailsModel {
    private String priceKicker;
    private String priceWithoutGst;
    private String image;

    public PaymentDetailsModel(String priceKicker, String priceWithoutGst, String image) {
        this.priceKicker = priceKicker;
        this.priceWithoutGst = priceWithoutGst;
        this.image = image;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getImage() {
        return image;
    }
}
