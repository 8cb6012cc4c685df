package com.tornevo.core.model;

import java.util.Map;

/** The answers of a submitted test: option index by question id, and the seconds spent on each. */
public class UpdateTestAttemptRequestModel {
    private final String testId;
    private final String userId;
    private final Map<String, Integer> answers;
    private final Map<Integer, Long> timeConsumed;

    public UpdateTestAttemptRequestModel(String testId, String userId, Map<String, Integer> answers, Map<Integer, Long> timeConsumed) {
        this.testId = testId;
        this.userId = userId;
        this.answers = answers;
        this.timeConsumed = timeConsumed;
    }
}
