package com.tornevo.core.model;

/** One store product, looked up by its id. */
public class ProductByIdResponse {
    private ProductDataItem data;

    public ProductDataItem getData() {
        return data;
    }
}
