/*
 * The teacher's courses sit in data, and getData returns that list as stored.
 */
package com.tornevo.core.model;

import java.util.List;

/** A teacher's paid courses. */
public class TeacherPaidCourseResponseModel {
    private List<TeacherPaidCourseModel> data;

    public List<TeacherPaidCourseModel> getData() {
        return data;
    }
}
