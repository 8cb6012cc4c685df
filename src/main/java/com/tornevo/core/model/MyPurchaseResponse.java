/*
 * Wraps a list of MyPurchaseModel entries; getData returns it as held.
 */
package com.tornevo.core.model;

import java.util.List;

public class MyPurchaseResponse {
    private List<MyPurchaseModel> data;

    public List<MyPurchaseModel> getData() {
        return data;
    }
}
