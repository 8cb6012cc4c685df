package com.tornevo.core.model;

/** The delivery of an order that ships something (a book or a product): who gets it, and where. */
public class StoreOrderModel {
    public String userId;
    public String name;
    public String email;
    public String phone;
    public String phone2;
    private String careOf;
    public String address;
    public String landmark;
    public String post;
    public String city;
    public String state;
    public String pinCode;
    public String quantity;
    public String color;
    public String size;

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }
}
