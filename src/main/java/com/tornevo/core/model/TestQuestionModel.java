package com.tornevo.core.model;

import java.util.ArrayList;

public class TestQuestionModel {
    private String questionId;
    private int questionNumber;
    private ArrayList<TestOptionModel> testOptionModelArrayList;

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public ArrayList<TestOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }
}
