package com.tornevo.core.model;

import java.util.List;

/** One page of quiz titles. */
public class QuizTitlesResponseModel {
    private List<QuizTitleModel> data;

    public List<QuizTitleModel> getData() {
        return data;
    }
}
