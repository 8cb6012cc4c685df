package com.tornevo.core.model;

import java.util.List;

/** The Zoom classes of one page. */
public class ZoomResponseModel {
    private List<ZoomRecordModel> data;

    public List<ZoomRecordModel> getData() {
        return data;
    }
}
