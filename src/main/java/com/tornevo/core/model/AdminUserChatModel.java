/*
 * Holds one help-chat message with its sender's contact details, a preformatted time and optional
 * media (image, type, url). The constructor sets every field. readStatus is the only one that can
 * change afterwards, through setReadStatus.
 */
package com.tornevo.core.model;

/**
 * One message of the help chat with the admin, as stored in the realtime database. postedAt holds
 * the server timestamp placeholder when written and the time in milliseconds when read back.
 */
public class AdminUserChatModel {
    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    private String formattedTime;
    /**
     * Typed Object so that one field can hold both the write-time placeholder and the numeric
     * value read back; callers must check its type before treating it as a number.
     */
    private Object postedAt;
    private String userEmail;
    private String userPhone;
    /**
     * The only field with a setter.
     */
    private String readStatus;
    private String image;
    private String type;
    private String url;

    public AdminUserChatModel(String userId, String userName, String userComment, String userFlag, String formattedTime,
                              Object postedAt, String userEmail, String userPhone, String readStatus, String image,
                              String type, String url) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.formattedTime = formattedTime;
        this.postedAt = postedAt;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.readStatus = readStatus;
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

    public String getUserComment() {
        return userComment;
    }

    public String getUserFlag() {
        return userFlag;
    }

    /**
     * Returns the raw Object, whichever of the two forms it holds.
     */
    public Object getPostedAt() {
        return postedAt;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getReadStatus() {
        return readStatus;
    }

    /**
     * Only updates this object's field; nothing here writes the change anywhere else.
     */
    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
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
