package com.tornevo.core.model;

import java.util.List;

/** One page of quiz test series. */
public class QuizTestSeriesResponseModel {
    private List<QuizTestSeriesDataModel> data;

    public List<QuizTestSeriesDataModel> getData() {
        return data;
    }
}
