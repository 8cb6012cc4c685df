package com.tornevo.core.model;

/** One message of a folder course chat; a video, audio or pdf attachment opens from its url. */
public class FolderCourseChatModel {
    private String userId;
    private String userName;
    private Object postedAt;
    private String image;
    private String type;
    private String url;
    private String userComment;

    /** postedAt is the server timestamp placeholder when written, the time in milliseconds when read. */
    public FolderCourseChatModel(String userId, String userName, String userComment, Object postedAt, String image, String type, String url) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
        this.image = image;
        this.type = type;
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Object getPostedAt() {
        return postedAt;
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

    public String getUserComment() {
        return userComment;
    }
}
