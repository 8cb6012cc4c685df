package com.tornevo.core.model;

/** What a shared dynamic link points at: the item's id, title, kind and image. */
public class DynamicLinkModel {
    private String id;
    private String title;
    private AppLinkType type;
    private String image;

    public DynamicLinkModel(String id, String title, AppLinkType type, String image) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public AppLinkType getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
