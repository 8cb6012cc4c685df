package com.tornevo.core.model;

/** One fixed shortcut of the market screens (top gainers, top losers, news): its id, label and icon. */
public class IndexesModel {
    private String id;
    private String title;
    private int icon;

    public IndexesModel(String id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
