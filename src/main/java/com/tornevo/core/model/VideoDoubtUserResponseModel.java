package com.tornevo.core.model;

import java.util.List;

/** The user's live video doubts. */
public class VideoDoubtUserResponseModel {
    private List<VideoDoubtUserDataModel> data;

    public List<VideoDoubtUserDataModel> getData() {
        return data;
    }
}
