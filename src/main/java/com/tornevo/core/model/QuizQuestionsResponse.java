package com.tornevo.core.model;

import java.util.List;

/** The questions of a quiz. */
public class QuizQuestionsResponse {
    private List<QuizQuestionsModel> data;

    public List<QuizQuestionsModel> getData() {
        return data;
    }
}
