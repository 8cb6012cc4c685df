package com.tornevo.core.model;

import java.io.Serializable;

/** A user's video doubt; it travels in the player's Intent. */
public class VideoDoubtUserDataModel implements Serializable {
    private String doubtKey;
    private String photo;
    private String acceptedByTeacherId;

    public String getDoubtKey() {
        return doubtKey;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAcceptedByTeacherId() {
        return acceptedByTeacherId;
    }
}
