package com.tornevo.core.model;

/** One answer row of an OMR sheet: the option chosen and its state. */
public class TestOmrAttemptModel {
    private String optionSelected;
    private TestOmrAttemptState state = TestOmrAttemptState.UNATTEMPTED;

    public String getOptionSelected() {
        return optionSelected;
    }

    public TestOmrAttemptState getState() {
        return state;
    }

    /** Marks the chosen option: the row counts as attempted. */
    public void mark(String option) {
        optionSelected = option;
        state = TestOmrAttemptState.ATTEMPTED;
    }
}
