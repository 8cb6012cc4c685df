package com.tornevo.core.model;

import java.io.Serializable;

/** A quiz title; checkattempt is "1" once the user has attempted it. */
public class QuizTitleModel implements Serializable {
    private String id;
    private String title;
    private String checkattempt;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCheckattempt() {
        return checkattempt;
    }
}
