package com.tornevo.core.model;

/** A user's report of a quiz question: what is wrong with it, and any details. */
public class ReportQuizQuestionBodyModel {
    private final String user_id;
    private final String quiz_id;
    private final String question_id;
    private final String reason;
    private final String details;

    public ReportQuizQuestionBodyModel(String userId, String quizId, String questionId, String reason, String details) {
        this.user_id = userId;
        this.quiz_id = quizId;
        this.question_id = questionId;
        this.reason = reason;
        this.details = details;
    }
}
