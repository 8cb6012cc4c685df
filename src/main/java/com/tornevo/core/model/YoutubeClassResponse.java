/*
 * Wraps the list of YouTube class records of one response under data.
 */
package com.tornevo.core.model;

import java.util.List;

public class YoutubeClassResponse {
    private List<AllRecordYoutubeClassModel> data;

    public List<AllRecordYoutubeClassModel> getData() {
        return data;
    }
}
