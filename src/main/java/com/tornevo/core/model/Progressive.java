package com.tornevo.core.model;

/** One progressive (direct file) link of a video. */
public class Progressive {
    private String url;

    public String getUrl() {
        return url;
    }
}
