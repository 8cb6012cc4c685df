package com.tornevo.core.model;

/** A featured discount offered on a course; DiscountModel is built from it to apply its coupon. */
public class FeaturedDiscountDataModel {
    private String couponCode;
    private String title;

    public String getCouponCode() {
        return couponCode;
    }

    public String getTitle() {
        return title;
    }
}
