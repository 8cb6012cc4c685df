/*
 * Holds one comment on a doubt, set once by the constructor; with no setters, its values cannot
 * change afterwards.
 */
package com.tornevo.core.model;

/** A comment posted on a doubt: its text by the user, with an optional image and audio. */
public class AddDoubtCommentModel {
    private String doubtId;
    private String comment;
    private String userId;
    private String userName;
    private String imageUrl;
    private String audioUrl;

    /**
     * Six arguments of the same type, so swapping userId and userName, or imageUrl and audioUrl,
     * still compiles and stores the wrong value.
     */
    public AddDoubtCommentModel(String doubtId, String comment, String userId, String userName, String imageUrl,
                                String audioUrl) {
        this.doubtId = doubtId;
        this.comment = comment;
        this.userId = userId;
        this.userName = userName;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
    }

    public String getDoubtId() {
        return doubtId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
