/*
 * Same shape as AllTopicResponse: a data list of AllTopicModel entries, null until set.
 */
package com.tornevo.core.model;

import java.util.List;

public class AllTopicYoutubeResponse {
    private List<AllTopicModel> data;

    public List<AllTopicModel> getData() {
        return data;
    }
}
