package com.tornevo.core.model;

import java.util.List;

/** The course types (sub-categories) of an exam, one page each. */
public class CourseSubCategoryResponse {
    private List<String> types;

    public List<String> getTypes() {
        return types;
    }
}
