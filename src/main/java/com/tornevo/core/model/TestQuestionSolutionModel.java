package com.tornevo.core.model;

/** The solution of a test question; its id is the question's id. */
public class TestQuestionSolutionModel {
    private String id;
    private String solution;

    public String getId() {
        return id;
    }

    public String getSolution() {
        return solution;
    }
}
