/*
 * Groups fifteen folder-course tabs, each described by three strings set in the all-argument
 * constructor. No method in the class writes a field after construction, and nothing validates the
 * values, so null, empty or non-numeric strings are stored as given. The getters return the demo
 * tab's flag and each tab's title. A reader of the positions gets them as text, so it must parse
 * them before ordering tabs.
 */
package com.tornevo.core.model;

/**
 * The folder course section of the app configuration: for each tab of a folder course, whether it
 * shows, its title and its position.
 */
public class FolderCourse {
    /**
     * Live upcoming tab: flag, title and position, kept as text; compared as strings, a position
     * of "10" sorts before "2".
     */
    private String FC_LIVE_UPCOMING;
    private String FC_LIVE_UPCOMING_TITLE;
    private String FC_LIVE_UPCOMING_POSITION;
    /**
     * Recorded tab: the same three values, in the same flag, title, position order.
     */
    private String FC_RECORDED;
    private String FC_RECORDED_TITLE;
    private String FC_RECORDED_POSITION;
    /**
     * Recorded upcoming tab, a separate set of three values from the recorded tab above.
     */
    private String FC_RECORDED_UPCOMING;
    private String FC_RECORDED_UPCOMING_TITLE;
    private String FC_RECORDED_UPCOMING_POSITION;
    /**
     * Test tab settings.
     */
    private String FC_TEST;
    private String FC_TEST_TITLE;
    private String FC_TEST_POSITION;
    /**
     * Telegram tab settings.
     */
    private String FC_TELEGRAM;
    private String FC_TELEGRAM_TITLE;
    private String FC_TELEGRAM_POSITION;
    /**
     * All doubts tab, kept apart from the my doubts tab below.
     */
    private String FC_ALL_DOUBTS;
    private String FC_ALL_DOUBTS_TITLE;
    private String FC_ALL_DOUBTS_POSITION;
    /**
     * My doubts tab settings.
     */
    private String FC_MY_DOUBTS;
    private String FC_MY_DOUBTS_TITLE;
    private String FC_MY_DOUBTS_POSITION;
    /**
     * Demo tab; its flag is the only flag with a getter.
     */
    private String FC_DEMO;
    private String FC_DEMO_TITLE;
    private String FC_DEMO_POSITION;
    /**
     * Web tab settings.
     */
    private String FC_WEB;
    private String FC_WEB_TITLE;
    private String FC_WEB_POSITION;
    /**
     * Feed tab settings.
     */
    private String FC_FEED;
    private String FC_FEED_TITLE;
    private String FC_FEED_POSITION;
    /**
     * Live doubts tab settings.
     */
    private String FC_LIVE_DOUBTS;
    private String FC_LIVE_DOUBTS_TITLE;
    private String FC_LIVE_DOUBTS_POSITION;
    /**
     * Video doubts tab settings.
     */
    private String FC_VIDEO_DOUBTS;
    private String FC_VIDEO_DOUBTS_TITLE;
    private String FC_VIDEO_DOUBTS_POSITION;
    /**
     * Quiz tab settings.
     */
    private String FC_QUIZ;
    private String FC_QUIZ_TITLE;
    private String FC_QUIZ_POSITION;
    /**
     * Only upcoming tab, distinct from the live upcoming tab above.
     */
    private String FC_ONLY_UPCOMING;
    private String FC_ONLY_UPCOMING_TITLE;
    private String FC_ONLY_UPCOMING_POSITION;
    /**
     * Groups tab settings.
     */
    private String FC_GROUPS;
    private String FC_GROUPS_TITLE;
    private String FC_GROUPS_POSITION;

    /**
     * Takes all 45 values in field order, three per tab. Every parameter is a String, so swapping
     * two arguments, such as a title and a position, still compiles and silently mislabels a tab.
     * Callers must keep the flag, title, position order for each tab.
     */
    public FolderCourse(String FC_LIVE_UPCOMING, String FC_LIVE_UPCOMING_TITLE, String FC_LIVE_UPCOMING_POSITION,
            String FC_RECORDED, String FC_RECORDED_TITLE, String FC_RECORDED_POSITION, String FC_RECORDED_UPCOMING,
            String FC_RECORDED_UPCOMING_TITLE, String FC_RECORDED_UPCOMING_POSITION, String FC_TEST,
            String FC_TEST_TITLE, String FC_TEST_POSITION, String FC_TELEGRAM, String FC_TELEGRAM_TITLE,
            String FC_TELEGRAM_POSITION, String FC_ALL_DOUBTS, String FC_ALL_DOUBTS_TITLE,
            String FC_ALL_DOUBTS_POSITION, String FC_MY_DOUBTS, String FC_MY_DOUBTS_TITLE, String FC_MY_DOUBTS_POSITION,
            String FC_DEMO, String FC_DEMO_TITLE, String FC_DEMO_POSITION, String FC_WEB, String FC_WEB_TITLE,
            String FC_WEB_POSITION, String FC_FEED, String FC_FEED_TITLE, String FC_FEED_POSITION,
            String FC_LIVE_DOUBTS, String FC_LIVE_DOUBTS_TITLE, String FC_LIVE_DOUBTS_POSITION, String FC_VIDEO_DOUBTS,
            String FC_VIDEO_DOUBTS_TITLE, String FC_VIDEO_DOUBTS_POSITION, String FC_QUIZ, String FC_QUIZ_TITLE,
            String FC_QUIZ_POSITION, String FC_ONLY_UPCOMING, String FC_ONLY_UPCOMING_TITLE,
            String FC_ONLY_UPCOMING_POSITION, String FC_GROUPS, String FC_GROUPS_TITLE, String FC_GROUPS_POSITION) {
        this.FC_LIVE_UPCOMING = FC_LIVE_UPCOMING;
        this.FC_LIVE_UPCOMING_TITLE = FC_LIVE_UPCOMING_TITLE;
        this.FC_LIVE_UPCOMING_POSITION = FC_LIVE_UPCOMING_POSITION;
        this.FC_RECORDED = FC_RECORDED;
        this.FC_RECORDED_TITLE = FC_RECORDED_TITLE;
        this.FC_RECORDED_POSITION = FC_RECORDED_POSITION;
        this.FC_RECORDED_UPCOMING = FC_RECORDED_UPCOMING;
        this.FC_RECORDED_UPCOMING_TITLE = FC_RECORDED_UPCOMING_TITLE;
        this.FC_RECORDED_UPCOMING_POSITION = FC_RECORDED_UPCOMING_POSITION;
        this.FC_TEST = FC_TEST;
        this.FC_TEST_TITLE = FC_TEST_TITLE;
        this.FC_TEST_POSITION = FC_TEST_POSITION;
        this.FC_TELEGRAM = FC_TELEGRAM;
        this.FC_TELEGRAM_TITLE = FC_TELEGRAM_TITLE;
        this.FC_TELEGRAM_POSITION = FC_TELEGRAM_POSITION;
        this.FC_ALL_DOUBTS = FC_ALL_DOUBTS;
        this.FC_ALL_DOUBTS_TITLE = FC_ALL_DOUBTS_TITLE;
        this.FC_ALL_DOUBTS_POSITION = FC_ALL_DOUBTS_POSITION;
        this.FC_MY_DOUBTS = FC_MY_DOUBTS;
        this.FC_MY_DOUBTS_TITLE = FC_MY_DOUBTS_TITLE;
        this.FC_MY_DOUBTS_POSITION = FC_MY_DOUBTS_POSITION;
        this.FC_DEMO = FC_DEMO;
        this.FC_DEMO_TITLE = FC_DEMO_TITLE;
        this.FC_DEMO_POSITION = FC_DEMO_POSITION;
        this.FC_WEB = FC_WEB;
        this.FC_WEB_TITLE = FC_WEB_TITLE;
        this.FC_WEB_POSITION = FC_WEB_POSITION;
        this.FC_FEED = FC_FEED;
        this.FC_FEED_TITLE = FC_FEED_TITLE;
        this.FC_FEED_POSITION = FC_FEED_POSITION;
        this.FC_LIVE_DOUBTS = FC_LIVE_DOUBTS;
        this.FC_LIVE_DOUBTS_TITLE = FC_LIVE_DOUBTS_TITLE;
        this.FC_LIVE_DOUBTS_POSITION = FC_LIVE_DOUBTS_POSITION;
        this.FC_VIDEO_DOUBTS = FC_VIDEO_DOUBTS;
        this.FC_VIDEO_DOUBTS_TITLE = FC_VIDEO_DOUBTS_TITLE;
        this.FC_VIDEO_DOUBTS_POSITION = FC_VIDEO_DOUBTS_POSITION;
        this.FC_QUIZ = FC_QUIZ;
        this.FC_QUIZ_TITLE = FC_QUIZ_TITLE;
        this.FC_QUIZ_POSITION = FC_QUIZ_POSITION;
        this.FC_ONLY_UPCOMING = FC_ONLY_UPCOMING;
        this.FC_ONLY_UPCOMING_TITLE = FC_ONLY_UPCOMING_TITLE;
        this.FC_ONLY_UPCOMING_POSITION = FC_ONLY_UPCOMING_POSITION;
        this.FC_GROUPS = FC_GROUPS;
        this.FC_GROUPS_TITLE = FC_GROUPS_TITLE;
        this.FC_GROUPS_POSITION = FC_GROUPS_POSITION;
    }

    /**
     * Returns the demo tab's flag exactly as stored, with no conversion to a boolean.
     */
    public String getFC_DEMO() {
        return FC_DEMO;
    }

    public String getFC_ALL_DOUBTS_TITLE() {
        return FC_ALL_DOUBTS_TITLE;
    }

    public String getFC_DEMO_TITLE() {
        return FC_DEMO_TITLE;
    }

    public String getFC_FEED_TITLE() {
        return FC_FEED_TITLE;
    }

    public String getFC_GROUPS_TITLE() {
        return FC_GROUPS_TITLE;
    }

    public String getFC_LIVE_DOUBTS_TITLE() {
        return FC_LIVE_DOUBTS_TITLE;
    }

    public String getFC_LIVE_UPCOMING_TITLE() {
        return FC_LIVE_UPCOMING_TITLE;
    }

    public String getFC_MY_DOUBTS_TITLE() {
        return FC_MY_DOUBTS_TITLE;
    }

    public String getFC_ONLY_UPCOMING_TITLE() {
        return FC_ONLY_UPCOMING_TITLE;
    }

    public String getFC_QUIZ_TITLE() {
        return FC_QUIZ_TITLE;
    }

    public String getFC_RECORDED_TITLE() {
        return FC_RECORDED_TITLE;
    }

    public String getFC_RECORDED_UPCOMING_TITLE() {
        return FC_RECORDED_UPCOMING_TITLE;
    }

    public String getFC_TELEGRAM_TITLE() {
        return FC_TELEGRAM_TITLE;
    }

    public String getFC_TEST_TITLE() {
        return FC_TEST_TITLE;
    }

    public String getFC_VIDEO_DOUBTS_TITLE() {
        return FC_VIDEO_DOUBTS_TITLE;
    }

    public String getFC_WEB_TITLE() {
        return FC_WEB_TITLE;
    }
}
