package com.tornevo.core.model;

/** A combo offer bought as one item. */
public class ComboModel {
    private String id;
    private String title;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
