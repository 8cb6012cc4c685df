/*
 * A read-only question record whose four option fields can be reached only together, through a
 * list.
 */
package com.tornevo.core.model;

import java.util.Arrays;
import java.util.List;

/** One quiz question: its text, four options, the right option (1-4) and the explanation. */
public class QuizQuestionsModel {
    private String id;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String answer;
    private String solution;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Builds a new fixed-size list on each call, with option1 at index 0, so a 1-based answer of
     * "3" matches index 2. Null options stay in place, and add or remove throws
     * UnsupportedOperationException.
     */
    public List<String> getOptions() {
        return Arrays.asList(option1, option2, option3, option4);
    }

    public String getAnswer() {
        return answer;
    }

    public String getSolution() {
        return solution;
    }
}
