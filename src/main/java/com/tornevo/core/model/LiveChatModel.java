package com.tornevo.core.model;

import java.util.Map;

/**
 * One live-class chat comment. postedAt is first the database's server-timestamp marker, then the
 * local time for the copy kept on screen.
 */
public class LiveChatModel {
    private String userId;
    private String userName;
    private String comment;
    private Object postedAt;

    public LiveChatModel() {
    }

    public LiveChatModel(String userId, String userName, String comment, Map<String, String> postedAt) {
        this.userId = userId;
        this.userName = userName;
        this.comment = comment;
        this.postedAt = postedAt;
    }

    public void setPostedAt(long postedAt) {
        this.postedAt = postedAt;
    }

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }
}
