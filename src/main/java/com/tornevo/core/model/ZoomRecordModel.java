/*
 * One Zoom class: its title and its zoomlink, both read-only strings.
 */
package com.tornevo.core.model;

public class ZoomRecordModel {
    private String title;
    private String zoomlink;

    public String getTitle() {
        return title;
    }

    public String getZoomlink() {
        return zoomlink;
    }
}
