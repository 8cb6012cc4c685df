package com.tornevo.core.model;

/** A comment on a doubt; its image opens full screen. */
public class DoubtCommentDataModel {
    private String image;

    public String getImage() {
        return image;
    }
}
