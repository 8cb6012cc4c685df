package com.tornevo.core.model;

import java.util.List;

/** The audio classes of one page. */
public class AudioResponseModel {
    private List<AudioModel> data;

    public List<AudioModel> getData() {
        return data;
    }
}
