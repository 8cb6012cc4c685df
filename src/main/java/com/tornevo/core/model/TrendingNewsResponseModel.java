package com.tornevo.core.model;

import java.util.List;

/** The trending market news, newest first. */
public class TrendingNewsResponseModel {
    private List<TrendingNew> data;

    public List<TrendingNew> getData() {
        return data;
    }
}
