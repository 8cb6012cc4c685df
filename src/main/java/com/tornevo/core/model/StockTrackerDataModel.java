package com.tornevo.core.model;

/** A listed company of the stock tracker's search. */
public class StockTrackerDataModel {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
