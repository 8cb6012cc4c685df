package com.tornevo.core.model;

import java.util.List;

/** One page of the test series of a course. */
public class CourseTestSeriesResponseModel {
    private List<CourseTestSeriesDataModel> data;

    public List<CourseTestSeriesDataModel> getData() {
        return data;
    }
}
