package com.tornevo.core.model;

/** A combo offer bought as one item. */
public class ComboModel {
    private String id;
    private String price;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }
}
