package com.tornevo.core.model;

/** The link of the live interactive class, carrying the user's token. */
public class LiveInteractiveResponseModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
