package com.tornevo.core.model;

/** The featured stocks of the market screen. */
public class FeaturedStocksResponseModel {
    private FeatureStocksDataModel data;

    public FeatureStocksDataModel getData() {
        return data;
    }
}
