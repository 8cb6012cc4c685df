package com.tornevo.core.model;

/** The option answered for one quiz question ("0" when unattempted). */
public class QuizQuestionResponseModel {
    private String qid;
    private String option;

    public QuizQuestionResponseModel(String qid, String option) {
        this.qid = qid;
        this.option = option;
    }

    public String getQid() {
        return qid;
    }

    public String getOption() {
        return option;
    }
}
