/*
 * Six strings, fixed by the constructor, with no getters, setters or checks.
 */
package com.tornevo.core.model;

/** The body of a revision class request. */
public class RequestFormPostModel {
    private String examName;
    private String exam;
    private String comment;
    private String subject;
    private String topic;
    private String userId;

    /**
     * Every parameter is a String, with examName before exam and userId last, so swapped arguments
     * compile without any warning.
     */
    public RequestFormPostModel(String examName, String exam, String comment, String subject, String topic, String userId) {
        this.examName = examName;
        this.exam = exam;
        this.comment = comment;
        this.subject = subject;
        this.topic = topic;
        this.userId = userId;
    }
}
