package com.tornevo.core.model;

import java.util.List;

/** The commodity prices of the market screen. */
public class CommoditiesResponseModel {
    private List<CommoditiesModel> data;

    public List<CommoditiesModel> getData() {
        return data;
    }
}
