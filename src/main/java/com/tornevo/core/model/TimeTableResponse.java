package com.tornevo.core.model;

import java.util.List;

/** The timetable: the classes of the user's purchased courses. */
public class TimeTableResponse {
    private List<AllRecordModel> data;

    public List<AllRecordModel> getData() {
        return data;
    }
}
