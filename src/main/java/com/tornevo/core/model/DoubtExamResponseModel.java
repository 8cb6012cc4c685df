package com.tornevo.core.model;

import java.util.List;

/** The exams a doubt can be filed under. */
public class DoubtExamResponseModel {
    private List<DoubtExamDataModel> data;

    public List<DoubtExamDataModel> getData() {
        return data;
    }
}
