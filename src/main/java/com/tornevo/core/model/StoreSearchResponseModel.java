package com.tornevo.core.model;

import java.util.List;

/** The store products found for a search. */
public class StoreSearchResponseModel {
    private List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
