/*
 * Wraps a list of FeaturedDiscountDataModel entries; getData returns the list it holds.
 */
package com.tornevo.core.model;

import java.util.List;

public class FeaturedDiscountsResponseModel {
    private List<FeaturedDiscountDataModel> data;

    public List<FeaturedDiscountDataModel> getData() {
        return data;
    }
}
