/*
 * Twelve string settings, fixed by one positional constructor. Six of them have getters; the six
 * numbered flags have none, so they stay inside the object. The getters return the stored text
 * with no conversion to boolean, so each caller compares the value itself, and a null or
 * unexpected value reaches the caller unchanged.
 */
package com.tornevo.core.model;

/**
 * The quiz section of the app configuration: "1"/"0" flags. The QUIZ_FLAG_n positions are
 * sent by the server but read nowhere.
 */
public class Quiz {
    private String MANDATORY_QUIZ_SELECTION;
    private String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    private String QUIZ_READ_MORE_QUESTION;
    private String QUIZ_FLAG_4;
    private String QUIZ_FLAG_5;
    private String SHOW_CLEAR_ATTEMPT;
    private String SHOW_QUIZ_NAVIGATION;
    private String SHOW_QUIZ_SKIP_BUTTON;
    private String QUIZ_FLAG_9;
    private String QUIZ_FLAG_10;
    private String QUIZ_FLAG_11;
    private String QUIZ_FLAG_12;

    /**
     * All twelve arguments are Strings in field order, and the named settings are interleaved with
     * the numbered flags at positions 4, 5 and 9 to 12. A shifted argument still compiles and
     * lands in the wrong setting; for example, the clear-attempt value can end up in QUIZ_FLAG_5.
     */
    public Quiz(
            String MANDATORY_QUIZ_SELECTION, String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY, String QUIZ_READ_MORE_QUESTION,
            String QUIZ_FLAG_4, String QUIZ_FLAG_5, String SHOW_CLEAR_ATTEMPT,
            String SHOW_QUIZ_NAVIGATION, String SHOW_QUIZ_SKIP_BUTTON, String QUIZ_FLAG_9,
            String QUIZ_FLAG_10, String QUIZ_FLAG_11, String QUIZ_FLAG_12) {
        this.MANDATORY_QUIZ_SELECTION = MANDATORY_QUIZ_SELECTION;
        this.QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY = QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
        this.QUIZ_READ_MORE_QUESTION = QUIZ_READ_MORE_QUESTION;
        this.QUIZ_FLAG_4 = QUIZ_FLAG_4;
        this.QUIZ_FLAG_5 = QUIZ_FLAG_5;
        this.SHOW_CLEAR_ATTEMPT = SHOW_CLEAR_ATTEMPT;
        this.SHOW_QUIZ_NAVIGATION = SHOW_QUIZ_NAVIGATION;
        this.SHOW_QUIZ_SKIP_BUTTON = SHOW_QUIZ_SKIP_BUTTON;
        this.QUIZ_FLAG_9 = QUIZ_FLAG_9;
        this.QUIZ_FLAG_10 = QUIZ_FLAG_10;
        this.QUIZ_FLAG_11 = QUIZ_FLAG_11;
        this.QUIZ_FLAG_12 = QUIZ_FLAG_12;
    }

    /**
     * Like the other five getters, this returns the raw stored value, which is null when the
     * constructor was given null.
     */
    public String getMANDATORY_QUIZ_SELECTION() {
        return MANDATORY_QUIZ_SELECTION;
    }

    public String getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY() {
        return QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    }

    public String getQUIZ_READ_MORE_QUESTION() {
        return QUIZ_READ_MORE_QUESTION;
    }

    public String getSHOW_CLEAR_ATTEMPT() {
        return SHOW_CLEAR_ATTEMPT;
    }

    public String getSHOW_QUIZ_NAVIGATION() {
        return SHOW_QUIZ_NAVIGATION;
    }

    public String getSHOW_QUIZ_SKIP_BUTTON() {
        return SHOW_QUIZ_SKIP_BUTTON;
    }
}
