package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An OMR sheet: the number of questions, the time in minutes, the seconds left and one answer row a
 * question.
 */
public class TestOmrModel {
    private String questions;
    private String time;
    private String timeRemaining;
    private List<TestOmrAttemptModel> testAttempt = new ArrayList<>();

    /** A blank sheet for a PDF test: one unattempted row for each of its questions. */
    public TestOmrModel(TestPdfModel testPdfModel) {
        questions = testPdfModel.getQuestions();
        time = testPdfModel.getTime();
        for (int i = Integer.parseInt(questions); i > 0; i--) {
            testAttempt.add(new TestOmrAttemptModel());
        }
    }

    public String getQuestions() {
        return questions;
    }

    public String getTime() {
        return time;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public List<TestOmrAttemptModel> getTestAttempt() {
        return testAttempt;
    }
}
