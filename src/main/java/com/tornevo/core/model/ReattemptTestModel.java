package com.tornevo.core.model;

/** Asks the server to clear the user's attempt of a test so it can be taken again. */
public class ReattemptTestModel {
    private final String testId;
    private final String userId;

    public ReattemptTestModel(String testId, String userId) {
        this.testId = testId;
        this.userId = userId;
    }
}
