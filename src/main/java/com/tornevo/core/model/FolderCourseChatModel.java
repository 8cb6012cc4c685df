package com.tornevo.core.model;

/** One message of a folder course chat; a video, audio or pdf attachment opens from its url. */
public class FolderCourseChatModel {
    private String type;
    private String url;
    private String userComment;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserComment() {
        return userComment;
    }
}
