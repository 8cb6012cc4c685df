package com.tornevo.core.model;

import java.util.List;

/** The teachers of a course. */
public class TeacherCourseResponseModel {
    private List<TeacherModel> data;

    public List<TeacherModel> getData() {
        return data;
    }
}
