package com.tornevo.core.model;

import java.util.List;

/** A list of courses (catalogues, free, subscription, teacher and sub-folder courses). */
public class CourseResponseModel {
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
