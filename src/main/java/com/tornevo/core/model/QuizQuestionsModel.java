package com.tornevo.core.model;

public class QuizQuestionsModel {
    private String id;

    public String getId() {
        return id;
    }
}
