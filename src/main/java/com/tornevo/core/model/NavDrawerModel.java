package com.tornevo.core.model;

/** One navigation drawer entry: its place, type (a NavDrawerType value) and, for policy pages, the url. */
public class NavDrawerModel {
    private int position;
    private String type;
    private String url;

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
