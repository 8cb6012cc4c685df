/*
 * Returns one question and its answer; no constructor or setter assigns either field.
 */
package com.tornevo.core.model;

/** A question and its answer. */
public class FAQDataModel {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
