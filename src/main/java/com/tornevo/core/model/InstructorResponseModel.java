/*
 * Wraps a list of TeacherModel entries; getData returns the list as held.
 */
package com.tornevo.core.model;

import java.util.List;

public class InstructorResponseModel {
    private List<TeacherModel> data;

    public List<TeacherModel> getData() {
        return data;
    }
}
