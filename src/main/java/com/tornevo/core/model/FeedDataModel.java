package com.tornevo.core.model;

public class FeedDataModel {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
