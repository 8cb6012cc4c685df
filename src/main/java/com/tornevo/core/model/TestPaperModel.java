/*
 * Holds both question lists, the score, the total and the solutions of an attempt. Only completed
 * can be set through a constructor, and no field has a setter.
 */
package com.tornevo.core.model;

/**
 * A test attempt paper: its questions, as written and translated, completed once the attempt is
 * submitted.
 */
public class TestPaperModel {
    private boolean completed;
    private java.util.List<TestQuestionModel> originalQuestions;
    private java.util.List<TestQuestionModel> translatedQuestions;
    private double score;
    private int total;
    private java.util.List<TestQuestionSolutionModel> solutions;

    /**
     * The no-argument form leaves completed false, score 0, total 0 and every list null.
     */
    public TestPaperModel() {
    }

    public TestPaperModel(boolean completed) {
        this.completed = completed;
    }

    public java.util.List<TestQuestionModel> getOriginalQuestions() {
        return originalQuestions;
    }

    /**
     * Falls back to the original questions when the translated list is null or empty. For example,
     * an empty translated list returns originalQuestions, so a paper without a translation still
     * shows questions.
     */
    public java.util.List<TestQuestionModel> getTranslatedQuestions() {
        return translatedQuestions == null || translatedQuestions.isEmpty() ? originalQuestions : translatedQuestions;
    }

    public boolean isCompleted() {
        return completed;
    }

    public double getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }

    public java.util.List<TestQuestionSolutionModel> getSolutions() {
        return solutions;
    }
}
