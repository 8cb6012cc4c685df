package com.tornevo.core.model;

import java.util.List;

/** One page of the store's products. */
public class ProductResponse {
    private List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
