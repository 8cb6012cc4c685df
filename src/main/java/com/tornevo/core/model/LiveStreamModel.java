package com.tornevo.core.model;

import java.io.Serializable;

/** One quality of a live stream and the path that plays it. */
public class LiveStreamModel implements Serializable {
    private String quality;
    private String path;

    public String getQuality() {
        return quality;
    }

    public String getPath() {
        return path;
    }
}
