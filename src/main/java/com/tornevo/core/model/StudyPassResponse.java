package com.tornevo.core.model;

import java.util.List;

/** A list of study passes. */
public class StudyPassResponse {
    private List<StudyPassDataModel> data;

    public List<StudyPassDataModel> getData() {
        return data;
    }
}
