package com.tornevo.core.model;

import java.util.List;

/** The counselling sessions on offer. */
public class CounsellingResponseModel {
    private List<CounsellingDataModel> data;

    public List<CounsellingDataModel> getData() {
        return data;
    }
}
