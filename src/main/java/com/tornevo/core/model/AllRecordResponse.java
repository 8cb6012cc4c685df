package com.tornevo.core.model;

import java.util.List;

/** The classes of a list answer (recent, free content). */
public class AllRecordResponse {
    private List<AllRecordModel> data;

    public List<AllRecordModel> getData() {
        return data;
    }
}
