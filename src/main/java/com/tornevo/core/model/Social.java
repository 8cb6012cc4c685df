/*
 * Holds the social section, filled through the constructor. Only the three dynamic link sharing
 * values have getters, and each getter returns its string unconverted.
 */
package com.tornevo.core.model;

/**
 * The social section of the app configuration: "1"/"0" flags. The SOCIAL_FLAG_n positions are
 * sent by the server but read nowhere.
 */
public class Social {
    private String BOOKS_DYNAMIC_LINK_SHARING;
    private String COURSE_DYNAMIC_LINK_SHARING;
    private String SOCIAL_FLAG_3;
    private String SOCIAL_FLAG_4;
    private String SOCIAL_FLAG_5;
    private String SOCIAL_FLAG_6;
    private String SOCIAL_FLAG_7;
    private String SOCIAL_FLAG_8;
    private String SOCIAL_FLAG_9;
    private String SOCIAL_FLAG_10;
    private String SOCIAL_FLAG_11;
    private String SOCIAL_FLAG_12;
    private String SOCIAL_FLAG_13;
    private String SOCIAL_FLAG_14;
    private String SOCIAL_FLAG_15;
    private String SOCIAL_FLAG_16;
    /**
     * This is the last constructor argument, position 17, placed after the sixteen values before
     * it.
     */
    private String TESTS_DYNAMIC_LINK_SHARING;

    /**
     * Takes all seventeen strings by position, in field order. Because every parameter is a
     * String, swapping two arguments still compiles and silently swaps the flags. For example,
     * passing "1" as argument 3 instead of argument 2 sets SOCIAL_FLAG_3 and leaves
     * COURSE_DYNAMIC_LINK_SHARING with the other value.
     */
    public Social(
            String BOOKS_DYNAMIC_LINK_SHARING, String COURSE_DYNAMIC_LINK_SHARING, String SOCIAL_FLAG_3, String SOCIAL_FLAG_4,
            String SOCIAL_FLAG_5, String SOCIAL_FLAG_6, String SOCIAL_FLAG_7, String SOCIAL_FLAG_8,
            String SOCIAL_FLAG_9, String SOCIAL_FLAG_10, String SOCIAL_FLAG_11, String SOCIAL_FLAG_12,
            String SOCIAL_FLAG_13, String SOCIAL_FLAG_14, String SOCIAL_FLAG_15, String SOCIAL_FLAG_16,
            String TESTS_DYNAMIC_LINK_SHARING) {
        // Each assignment stores the reference as given. Nothing is trimmed, checked or defaulted,
        // so null or empty strings pass straight through.
        this.BOOKS_DYNAMIC_LINK_SHARING = BOOKS_DYNAMIC_LINK_SHARING;
        this.COURSE_DYNAMIC_LINK_SHARING = COURSE_DYNAMIC_LINK_SHARING;
        this.SOCIAL_FLAG_3 = SOCIAL_FLAG_3;
        this.SOCIAL_FLAG_4 = SOCIAL_FLAG_4;
        this.SOCIAL_FLAG_5 = SOCIAL_FLAG_5;
        this.SOCIAL_FLAG_6 = SOCIAL_FLAG_6;
        this.SOCIAL_FLAG_7 = SOCIAL_FLAG_7;
        this.SOCIAL_FLAG_8 = SOCIAL_FLAG_8;
        this.SOCIAL_FLAG_9 = SOCIAL_FLAG_9;
        this.SOCIAL_FLAG_10 = SOCIAL_FLAG_10;
        this.SOCIAL_FLAG_11 = SOCIAL_FLAG_11;
        this.SOCIAL_FLAG_12 = SOCIAL_FLAG_12;
        this.SOCIAL_FLAG_13 = SOCIAL_FLAG_13;
        this.SOCIAL_FLAG_14 = SOCIAL_FLAG_14;
        this.SOCIAL_FLAG_15 = SOCIAL_FLAG_15;
        this.SOCIAL_FLAG_16 = SOCIAL_FLAG_16;
        this.TESTS_DYNAMIC_LINK_SHARING = TESTS_DYNAMIC_LINK_SHARING;
    }

    /**
     * Returns the stored string. A null argument comes back as null, because no default is
     * applied.
     */
    public String getBOOKS_DYNAMIC_LINK_SHARING() {
        return BOOKS_DYNAMIC_LINK_SHARING;
    }

    public String getCOURSE_DYNAMIC_LINK_SHARING() {
        return COURSE_DYNAMIC_LINK_SHARING;
    }

    public String getTESTS_DYNAMIC_LINK_SHARING() {
        return TESTS_DYNAMIC_LINK_SHARING;
    }
}
