package com.tornevo.core.model;

import java.util.List;

/** One page of feed posts. */
public class FeedResponseModel {
    private List<FeedDataModel> data;

    public List<FeedDataModel> getData() {
        return data;
    }
}
