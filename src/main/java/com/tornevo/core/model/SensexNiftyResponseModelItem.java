/*
 * One ticker from the Sensex and Nifty array: its name, price and percent change, each kept as a
 * string.
 */
package com.tornevo.core.model;

public class SensexNiftyResponseModelItem {
    private String name;
    private String price;
    private String percent_change;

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
