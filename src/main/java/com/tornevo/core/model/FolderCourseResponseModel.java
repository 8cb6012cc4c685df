package com.tornevo.core.model;

import java.util.List;

/** A list of folder courses (catalogue pages, featured, home filters). */
public class FolderCourseResponseModel {
    private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
