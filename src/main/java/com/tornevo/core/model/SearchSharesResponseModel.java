package com.tornevo.core.model;

import java.util.List;

/** The shares whose name matches a search. */
public class SearchSharesResponseModel {
    private List<AllShareModel> data;

    public List<AllShareModel> getData() {
        return data;
    }
}
