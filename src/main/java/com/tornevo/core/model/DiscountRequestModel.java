package com.tornevo.core.model;

/** A request to apply a coupon to an item: the code and the item's type (PurchaseType key) and id. */
public class DiscountRequestModel {
    private String couponCode;
    private String extraValue;
    private String itemType;
    private String itemId;

    public DiscountRequestModel(String couponCode, String extraValue, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.extraValue = extraValue;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }
}
