package com.tornevo.core.model;

/** A test attempt paper; completed once the attempt is submitted. */
public class TestPaperModel {
    private boolean completed;

    public boolean isCompleted() {
        return completed;
    }
}
