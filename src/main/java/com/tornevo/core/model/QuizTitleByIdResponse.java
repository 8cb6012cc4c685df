package com.tornevo.core.model;

/** The quiz title looked up by its id. */
public class QuizTitleByIdResponse {
    private QuizTitleModel data;

    public QuizTitleModel getData() {
        return data;
    }
}
