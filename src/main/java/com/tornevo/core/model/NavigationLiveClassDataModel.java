/*
 * Returns one live class's title and video id as read-only strings.
 */
package com.tornevo.core.model;

public class NavigationLiveClassDataModel {
    private String title;
    private String videoId;

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }
}
