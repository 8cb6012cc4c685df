package com.tornevo.core.model;

/** An exam category that courses are grouped under. */
public class CourseCategoryItem {
    private String examCategory;

    public String getExamCategory() {
        return examCategory;
    }
}
