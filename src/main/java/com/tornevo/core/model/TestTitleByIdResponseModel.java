package com.tornevo.core.model;

/** The test looked up by its id. */
public class TestTitleByIdResponseModel {
    private TestTitleModel data;

    public TestTitleModel getData() {
        return data;
    }
}
