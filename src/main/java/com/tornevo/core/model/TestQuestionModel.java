/*
 * One test question: its id, section id, text, int number and options. getTestOptionModelArrayList
 * returns the list itself, so changes to it or to its options' selected flags show up in the
 * question.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

public class TestQuestionModel {
    private String questionId;
    private String sectionId;
    private String question;
    private int questionNumber;
    private ArrayList<TestOptionModel> testOptionModelArrayList;

    public String getQuestionId() {
        return questionId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public ArrayList<TestOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }
}
