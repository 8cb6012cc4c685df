/*
 * Returns one feed post's title and image URL as read-only strings.
 */
package com.tornevo.core.model;

public class FeedDataModel {
    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
