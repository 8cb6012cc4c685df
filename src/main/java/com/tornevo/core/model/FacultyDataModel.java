package com.tornevo.core.model;

import java.io.Serializable;

/** A faculty member of a course; travels to FacultyActivity as the "faculty" extra. */
public class FacultyDataModel implements Serializable {
    private String name;
    private String subject;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }
}
