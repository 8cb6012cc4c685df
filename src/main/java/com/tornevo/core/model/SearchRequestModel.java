package com.tornevo.core.model;

/** The body of get/search: the search text and the offset of the page asked for. */
public class SearchRequestModel {
    private final String search;
    private final int start;

    public SearchRequestModel(String search, int start) {
        this.search = search;
        this.start = start;
    }
}
