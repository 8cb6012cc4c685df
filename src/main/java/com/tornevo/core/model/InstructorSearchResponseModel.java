package com.tornevo.core.model;

import java.util.List;

/** The teachers whose name matches a search. */
public class InstructorSearchResponseModel {
    private List<TeacherModel> data;

    public List<TeacherModel> getData() {
        return data;
    }
}
