package com.tornevo.core.model;

import java.io.Serializable;

/** A pricing plan of a course; the chosen plan's id goes with the purchase. */
public class CoursePricingPlansModel implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
