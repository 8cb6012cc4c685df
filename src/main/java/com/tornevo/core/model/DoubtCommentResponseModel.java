package com.tornevo.core.model;

import java.util.List;

/** The comments on a doubt. */
public class DoubtCommentResponseModel {
    private List<DoubtCommentDataModel> data;

    public List<DoubtCommentDataModel> getData() {
        return data;
    }
}
