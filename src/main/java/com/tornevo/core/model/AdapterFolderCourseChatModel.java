package com.tornevo.core.model;

/** A message of a folder course's chat room: its comment, image and attached media (type and url). */
public class AdapterFolderCourseChatModel {
    private String userComment;
    private String image;
    private String type;
    private String url;

    public String getUserComment() {
        return userComment;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
