/*
 * Wraps a list of AllRecordModel entries; getData returns it as held.
 */
package com.tornevo.core.model;

import java.util.List;

public class LiveUpcomingResponse {
    private List<AllRecordModel> data;

    public List<AllRecordModel> getData() {
        return data;
    }
}
