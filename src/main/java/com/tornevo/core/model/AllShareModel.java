package com.tornevo.core.model;

/** One listed share: its ticker id, name, last price and change in percent. */
public class AllShareModel {
    private String ticker_id;
    private String name;
    private String price;
    private String percent_change;

    public String getTicker_id() {
        return ticker_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPercent_change() {
        return percent_change;
    }
}
