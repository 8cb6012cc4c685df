package com.tornevo.core.model;

/** One question of a test as listed, in one language. */
public class NewTestQuestionCombinedModel {
    private String question;

    public String getQuestion() {
        return question;
    }
}
