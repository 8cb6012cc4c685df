package com.tornevo.core.model;

import java.util.List;

/** The store's products of one category and sub-category. */
public class NewBookResponseModel {
    private List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
