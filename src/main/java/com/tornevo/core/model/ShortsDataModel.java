package com.tornevo.core.model;

/** A short video: its title and link. */
public class ShortsDataModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
