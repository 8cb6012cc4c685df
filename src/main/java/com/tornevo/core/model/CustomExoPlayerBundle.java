package com.tornevo.core.model;

import java.io.Serializable;

/** What the player screen plays: a media url and its title. */
public class CustomExoPlayerBundle implements Serializable {
    private String url;
    private String title;

    public CustomExoPlayerBundle(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
