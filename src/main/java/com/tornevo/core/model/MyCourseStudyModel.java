package com.tornevo.core.model;

/** A subject of a course's recorded classes. */
public class MyCourseStudyModel {
    private String subjectid;
    private String subject_name;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectName() {
        return subject_name;
    }
}
