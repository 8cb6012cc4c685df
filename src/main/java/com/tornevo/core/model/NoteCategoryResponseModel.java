package com.tornevo.core.model;

import java.util.List;

/** The note subjects there are. */
public class NoteCategoryResponseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
