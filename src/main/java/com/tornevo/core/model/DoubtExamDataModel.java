package com.tornevo.core.model;

/** An exam a doubt can be filed under. */
public class DoubtExamDataModel {
    private String id;
    private String examName;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }
}
