package com.tornevo.core.model;

/** A slider banner and what a tap opens (typeflag, with the item, url, tile or special class). */
public class SliderModel {
    private String title;
    private String image;
    private String typeflag;
    private String itemid;
    private String url;
    private String tileType;
    private AllRecordModel specialClass;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public String getItemid() {
        return itemid;
    }

    public String getUrl() {
        return url;
    }

    public String getTileType() {
        return tileType;
    }

    public AllRecordModel getSpecialClass() {
        return specialClass;
    }
}
