package com.tornevo.core.model;

import java.util.List;

/** One page of test series. */
public class TestSeriesResponseModel {
    private List<TestSeriesModel> data;

    public List<TestSeriesModel> getData() {
        return data;
    }
}
