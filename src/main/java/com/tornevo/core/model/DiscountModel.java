package com.tornevo.core.model;

/** A coupon applied to a payment: its code and the message shown when it applies. */
public class DiscountModel {
    private String couponCode;
    private String couponMessage;
    /** What the coupon takes off the item's price, in rupees. */
    private String discount;

    /** The coupon of a featured discount the user picked. */
    public DiscountModel(FeaturedDiscountDataModel featuredDiscount) {
        this.couponCode = featuredDiscount.getCouponCode();
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public String getDiscount() {
        return discount;
    }
}
