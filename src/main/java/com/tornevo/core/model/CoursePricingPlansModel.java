package com.tornevo.core.model;

import java.io.Serializable;

/** A pricing plan of a course; the chosen plan's id goes with the purchase. */
public class CoursePricingPlansModel implements Serializable {
    private String id;
    private String title;
    private String price;
    private String validity;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getValidity() {
        return validity;
    }
}
