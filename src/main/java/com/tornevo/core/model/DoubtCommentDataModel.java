/*
 * Holds one comment's id, author, text, image and timestamp as strings. No constructor or setter
 * assigns them, so they arrive already filled and are only read through getters.
 */
package com.tornevo.core.model;

/** A comment on a doubt (doubt/get_doubt_comments); its image opens full screen. */
public class DoubtCommentDataModel {
    private String id;
    private String userId;
    private String userName;
    private String comment;
    private String image;
    private String datetime;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }

    public String getImage() {
        return image;
    }

    public String getDatetime() {
        return datetime;
    }
}
