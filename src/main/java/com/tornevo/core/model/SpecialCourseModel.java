package com.tornevo.core.model;

import java.io.Serializable;

/** The course of a special class; travels inside AllRecordModel. */
public class SpecialCourseModel implements Serializable {
    private String courseID;

    public String getCourseID() {
        return courseID;
    }
}
