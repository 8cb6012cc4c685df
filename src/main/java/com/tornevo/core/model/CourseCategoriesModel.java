package com.tornevo.core.model;

import java.util.List;

/** The exam categories courses are grouped under. */
public class CourseCategoriesModel {
    private List<CourseCategoryItem> data;

    public List<CourseCategoryItem> getData() {
        return data;
    }
}
