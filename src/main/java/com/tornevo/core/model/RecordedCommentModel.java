package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * A comment on a recorded video. postedAt holds ServerValue.TIMESTAMP when sent, which the
 * database turns into its time, and the device time on the copy shown locally.
 */
public class RecordedCommentModel {
    private String userId;
    private String userName;
    private String comment;
    private Object postedAt;
    private ArrayList<RecordedCommentModel> replies;

    public RecordedCommentModel(String userId, String userName, String comment, Object postedAt,
                                ArrayList<RecordedCommentModel> replies) {
        this.userId = userId;
        this.userName = userName;
        this.comment = comment;
        this.postedAt = postedAt;
        this.replies = replies;
    }

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }
}
