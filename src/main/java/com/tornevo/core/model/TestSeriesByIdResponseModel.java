package com.tornevo.core.model;

/** One test series looked up by its id. */
public class TestSeriesByIdResponseModel {
    private TestSeriesModel data;

    public TestSeriesModel getData() {
        return data;
    }
}
