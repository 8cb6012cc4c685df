package com.tornevo.core.model;

public class ZoomRecordModel {
    private String zoomlink;

    public String getZoomlink() {
        return zoomlink;
    }
}
