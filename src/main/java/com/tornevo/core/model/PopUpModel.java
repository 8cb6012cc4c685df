package com.tornevo.core.model;

/** A home pop-up: its image and title, and what a tap opens (typeFlag, with the item, url or tile). */
public class PopUpModel {
    private String id;
    private String title;
    private String imageLink;
    private String typeFlag;
    private String itemId;
    private String url;
    private String tileType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUrl() {
        return url;
    }

    public String getTileType() {
        return tileType;
    }
}
