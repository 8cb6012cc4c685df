/*
 * Forty-five string fields, three for each of fifteen tabs, are set once by the single
 * constructor. The class has no getters, setters or other methods, so the values cannot be read or
 * changed through it afterwards. Each triple is a show flag, a title and a position, and all three
 * stay as text. Nothing here parses a position into a number, checks that the flag is "1" or "0",
 * or looks at the titles.
 */
package com.tornevo.core.model;

/**
 * The paid-course section of the app configuration: for each tab of a paid course, whether it
 * shows ("1"), its title and its position, in the order of AppConfig's defaults. Nothing reads it yet.
 */
public class PaidCourse {
    /**
     * Within each tab the order is flag, title, position. The same three-field pattern repeats
     * down to the groups tab, and the constructor assigns the fields in this same order.
     */
    private String PC_LIVE_UPCOMING;
    private String PC_LIVE_UPCOMING_TITLE;
    private String PC_LIVE_UPCOMING_POSITION;
    private String PC_RECORDED;
    private String PC_RECORDED_TITLE;
    private String PC_RECORDED_POSITION;
    private String PC_RECORDED_UPCOMING;
    private String PC_RECORDED_UPCOMING_TITLE;
    private String PC_RECORDED_UPCOMING_POSITION;
    private String PC_TEST;
    private String PC_TEST_TITLE;
    private String PC_TEST_POSITION;
    private String PC_TELEGRAM;
    private String PC_TELEGRAM_TITLE;
    private String PC_TELEGRAM_POSITION;
    private String PC_ALL_DOUBTS;
    private String PC_ALL_DOUBTS_TITLE;
    private String PC_ALL_DOUBTS_POSITION;
    private String PC_MY_DOUBTS;
    private String PC_MY_DOUBTS_TITLE;
    private String PC_MY_DOUBTS_POSITION;
    private String PC_DEMO;
    private String PC_DEMO_TITLE;
    private String PC_DEMO_POSITION;
    private String PC_VOD;
    private String PC_VOD_TITLE;
    private String PC_VOD_POSITION;
    private String PC_FEED;
    private String PC_FEED_TITLE;
    private String PC_FEED_POSITION;
    private String PC_LIVE_DOUBTS;
    private String PC_LIVE_DOUBTS_TITLE;
    private String PC_LIVE_DOUBTS_POSITION;
    private String PC_VIDEO_DOUBTS;
    private String PC_VIDEO_DOUBTS_TITLE;
    private String PC_VIDEO_DOUBTS_POSITION;
    private String PC_QUIZ;
    private String PC_QUIZ_TITLE;
    private String PC_QUIZ_POSITION;
    /**
     * Positions are independent strings, so two tabs may share a position or leave it empty; this
     * class has no uniqueness or range rule.
     */
    private String PC_ONLY_UPCOMING;
    private String PC_ONLY_UPCOMING_TITLE;
    private String PC_ONLY_UPCOMING_POSITION;
    private String PC_GROUPS;
    private String PC_GROUPS_TITLE;
    private String PC_GROUPS_POSITION;

    /**
     * Takes all 45 values by position, grouped by tab in field order. Every parameter is a String,
     * so an argument shifted by one still compiles and lands in the wrong field. For example, a
     * tab's title can end up as its position, and the next tab's flag can end up as that title.
     */
    public PaidCourse(
            String PC_LIVE_UPCOMING, String PC_LIVE_UPCOMING_TITLE, String PC_LIVE_UPCOMING_POSITION,
            String PC_RECORDED, String PC_RECORDED_TITLE, String PC_RECORDED_POSITION,
            String PC_RECORDED_UPCOMING, String PC_RECORDED_UPCOMING_TITLE, String PC_RECORDED_UPCOMING_POSITION,
            String PC_TEST, String PC_TEST_TITLE, String PC_TEST_POSITION,
            String PC_TELEGRAM, String PC_TELEGRAM_TITLE, String PC_TELEGRAM_POSITION,
            String PC_ALL_DOUBTS, String PC_ALL_DOUBTS_TITLE, String PC_ALL_DOUBTS_POSITION,
            String PC_MY_DOUBTS, String PC_MY_DOUBTS_TITLE, String PC_MY_DOUBTS_POSITION,
            String PC_DEMO, String PC_DEMO_TITLE, String PC_DEMO_POSITION,
            String PC_VOD, String PC_VOD_TITLE, String PC_VOD_POSITION,
            String PC_FEED, String PC_FEED_TITLE, String PC_FEED_POSITION,
            String PC_LIVE_DOUBTS, String PC_LIVE_DOUBTS_TITLE, String PC_LIVE_DOUBTS_POSITION,
            String PC_VIDEO_DOUBTS, String PC_VIDEO_DOUBTS_TITLE, String PC_VIDEO_DOUBTS_POSITION,
            String PC_QUIZ, String PC_QUIZ_TITLE, String PC_QUIZ_POSITION,
            String PC_ONLY_UPCOMING, String PC_ONLY_UPCOMING_TITLE, String PC_ONLY_UPCOMING_POSITION,
            String PC_GROUPS, String PC_GROUPS_TITLE, String PC_GROUPS_POSITION) {
        // A plain field copy with no validation or defaults, so null, empty or non-numeric values
        // are stored exactly as passed.
        this.PC_LIVE_UPCOMING = PC_LIVE_UPCOMING;
        this.PC_LIVE_UPCOMING_TITLE = PC_LIVE_UPCOMING_TITLE;
        this.PC_LIVE_UPCOMING_POSITION = PC_LIVE_UPCOMING_POSITION;
        this.PC_RECORDED = PC_RECORDED;
        this.PC_RECORDED_TITLE = PC_RECORDED_TITLE;
        this.PC_RECORDED_POSITION = PC_RECORDED_POSITION;
        this.PC_RECORDED_UPCOMING = PC_RECORDED_UPCOMING;
        this.PC_RECORDED_UPCOMING_TITLE = PC_RECORDED_UPCOMING_TITLE;
        this.PC_RECORDED_UPCOMING_POSITION = PC_RECORDED_UPCOMING_POSITION;
        this.PC_TEST = PC_TEST;
        this.PC_TEST_TITLE = PC_TEST_TITLE;
        this.PC_TEST_POSITION = PC_TEST_POSITION;
        this.PC_TELEGRAM = PC_TELEGRAM;
        this.PC_TELEGRAM_TITLE = PC_TELEGRAM_TITLE;
        this.PC_TELEGRAM_POSITION = PC_TELEGRAM_POSITION;
        this.PC_ALL_DOUBTS = PC_ALL_DOUBTS;
        this.PC_ALL_DOUBTS_TITLE = PC_ALL_DOUBTS_TITLE;
        this.PC_ALL_DOUBTS_POSITION = PC_ALL_DOUBTS_POSITION;
        this.PC_MY_DOUBTS = PC_MY_DOUBTS;
        this.PC_MY_DOUBTS_TITLE = PC_MY_DOUBTS_TITLE;
        this.PC_MY_DOUBTS_POSITION = PC_MY_DOUBTS_POSITION;
        this.PC_DEMO = PC_DEMO;
        this.PC_DEMO_TITLE = PC_DEMO_TITLE;
        this.PC_DEMO_POSITION = PC_DEMO_POSITION;
        this.PC_VOD = PC_VOD;
        this.PC_VOD_TITLE = PC_VOD_TITLE;
        this.PC_VOD_POSITION = PC_VOD_POSITION;
        this.PC_FEED = PC_FEED;
        this.PC_FEED_TITLE = PC_FEED_TITLE;
        this.PC_FEED_POSITION = PC_FEED_POSITION;
        this.PC_LIVE_DOUBTS = PC_LIVE_DOUBTS;
        this.PC_LIVE_DOUBTS_TITLE = PC_LIVE_DOUBTS_TITLE;
        this.PC_LIVE_DOUBTS_POSITION = PC_LIVE_DOUBTS_POSITION;
        this.PC_VIDEO_DOUBTS = PC_VIDEO_DOUBTS;
        this.PC_VIDEO_DOUBTS_TITLE = PC_VIDEO_DOUBTS_TITLE;
        this.PC_VIDEO_DOUBTS_POSITION = PC_VIDEO_DOUBTS_POSITION;
        this.PC_QUIZ = PC_QUIZ;
        this.PC_QUIZ_TITLE = PC_QUIZ_TITLE;
        this.PC_QUIZ_POSITION = PC_QUIZ_POSITION;
        this.PC_ONLY_UPCOMING = PC_ONLY_UPCOMING;
        this.PC_ONLY_UPCOMING_TITLE = PC_ONLY_UPCOMING_TITLE;
        this.PC_ONLY_UPCOMING_POSITION = PC_ONLY_UPCOMING_POSITION;
        this.PC_GROUPS = PC_GROUPS;
        this.PC_GROUPS_TITLE = PC_GROUPS_TITLE;
        this.PC_GROUPS_POSITION = PC_GROUPS_POSITION;
    }
}
