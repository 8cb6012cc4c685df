package com.tornevo.core.model;

/** The answer to a coupon: the discount when the coupon applies to the item, else none and why. */
public class DiscountResponseModel {
    private String message;
    private DiscountModel data;

    public String getMessage() {
        return message;
    }

    public DiscountModel getData() {
        return data;
    }
}
