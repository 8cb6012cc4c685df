package com.tornevo.core.model;

/** A special exam on the exam-special list. */
public class ExamSpecialModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
