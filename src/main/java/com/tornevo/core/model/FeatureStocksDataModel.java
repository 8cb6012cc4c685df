/*
 * Wraps the list of FeaturedStocksModel entries that FeaturedStocksResponseModel exposes through
 * getData.
 */
package com.tornevo.core.model;

import java.util.List;

public class FeatureStocksDataModel {
    private List<FeaturedStocksModel> featuredStocks;

    public List<FeaturedStocksModel> getFeaturedStocks() {
        return featuredStocks;
    }
}
