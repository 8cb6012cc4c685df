package com.tornevo.core.model;

import java.util.List;

/** The listed companies that match a stock search. */
public class StockTrackerResponseModel {
    private List<StockTrackerDataModel> data;

    public List<StockTrackerDataModel> getData() {
        return data;
    }
}
