/*
 * Wraps a list of FacultyDataModel entries; getData returns the list it holds.
 */
package com.tornevo.core.model;

import java.util.List;

/** A course's faculty members. */
public class FacultyResponseModel {
    private List<FacultyDataModel> data;

    public List<FacultyDataModel> getData() {
        return data;
    }
}
