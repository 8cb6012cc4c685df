/*
 * Carries one outgoing broadcast message: the constructor fills every field and the getters read
 * them back. postedAt is typed Object so it can hold the server timestamp placeholder instead of a
 * fixed number.
 */
package com.tornevo.core.model;

/** One broadcast message as sent to the realtime database; postedAt is the server timestamp placeholder. */
public class BroadcastModel {
    private String userId;
    private String userName;
    private String userComment;
    private String image;
    private String userFlag;
    private String formattedTime;
    private Object postedAt;
    private String readStatus;

    public BroadcastModel(String userId, String userName, String userComment, String image, String userFlag,
                          String formattedTime, Object postedAt, String readStatus) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.image = image;
        this.userFlag = userFlag;
        this.formattedTime = formattedTime;
        this.postedAt = postedAt;
        this.readStatus = readStatus;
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

    public String getImage() {
        return image;
    }

    public String getUserFlag() {
        return userFlag;
    }

    /**
     * Returns exactly what the constructor received, so a caller must not assume it is a Long or
     * any other concrete type.
     */
    public Object getPostedAt() {
        return postedAt;
    }
}
