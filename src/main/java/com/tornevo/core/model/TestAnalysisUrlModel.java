package com.tornevo.core.model;

/** Where the web page of a test analysis or progress report is. */
public class TestAnalysisUrlModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
