package com.tornevo.core.model;

/** One question of a checked OMR sheet: the option marked and the right one. */
public class TestOmrResultAttemptModel {
    private String questionNumber;
    private String optionSelected;
    private String correctOption;

    public String getQuestionNumber() {
        return questionNumber;
    }

    public String getOptionSelected() {
        return optionSelected;
    }

    public String getCorrectOption() {
        return correctOption;
    }
}
