package com.tornevo.core.model;

/** A help contact: an email address, a phone number or a link. */
public class SocialHelpModel {
    private Type type;
    private String url;

    public SocialHelpModel(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public enum Type {
        EMAIL,
        PHONE,
        LINK
    }
}
