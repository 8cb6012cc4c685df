/*
 * Holds the job alert tabs' settings as thirteen strings: four show flags, a reverse-tab flag,
 * four positions and four titles. The values are set once through the constructor, and each has a
 * plain getter. No method converts or checks them, so flags stay text rather than booleans, and
 * positions must be parsed before any numeric ordering.
 */
package com.tornevo.core.model;

/** The job alerts section of the app configuration: which tabs show, their positions and titles. */
public class JobAlerts {
    /**
     * Show flags in vacancy, result, admit card, syllabus order; each is stored as given, null
     * included.
     */
    private String SHOW_JOB_ALERT_VACANCY;
    private String SHOW_JOB_ALERT_RESULT;
    private String SHOW_JOB_ALERT_ADMIT_CARD;
    private String SHOW_JOB_ALERT_SYLLABUS;
    /**
     * A single flag for the whole tab row, not tied to any one tab.
     */
    private String JOB_ALERT_REVERSE_TAB;
    /**
     * Positions are listed admit card first, unlike the flags and titles, which start with
     * vacancy.
     */
    private String JOB_ALERT_ADMIT_CARD_POSITION;
    private String JOB_ALERT_RESULT_POSITION;
    private String JOB_ALERT_VACANCY_POSITION;
    private String JOB_ALERT_SYLLABUS_POSITION;
    /**
     * Titles follow the flags' order: vacancy, result, admit card, syllabus.
     */
    private String JOB_ALERT_VACANCY_TITLE;
    private String JOB_ALERT_RESULT_TITLE;
    private String JOB_ALERT_ADMIT_CARD_TITLE;
    private String JOB_ALERT_SYLLABUS_TITLE;

    /**
     * The parameters mirror the field order, so the positions arrive as admit card, result,
     * vacancy, syllabus. Since all thirteen are Strings, passing them in the flags' order instead
     * compiles without error but assigns each tab the wrong position.
     */
    public JobAlerts(String SHOW_JOB_ALERT_VACANCY, String SHOW_JOB_ALERT_RESULT, String SHOW_JOB_ALERT_ADMIT_CARD,
            String SHOW_JOB_ALERT_SYLLABUS, String JOB_ALERT_REVERSE_TAB, String JOB_ALERT_ADMIT_CARD_POSITION,
            String JOB_ALERT_RESULT_POSITION, String JOB_ALERT_VACANCY_POSITION, String JOB_ALERT_SYLLABUS_POSITION,
            String JOB_ALERT_VACANCY_TITLE, String JOB_ALERT_RESULT_TITLE, String JOB_ALERT_ADMIT_CARD_TITLE,
            String JOB_ALERT_SYLLABUS_TITLE) {
        this.SHOW_JOB_ALERT_VACANCY = SHOW_JOB_ALERT_VACANCY;
        this.SHOW_JOB_ALERT_RESULT = SHOW_JOB_ALERT_RESULT;
        this.SHOW_JOB_ALERT_ADMIT_CARD = SHOW_JOB_ALERT_ADMIT_CARD;
        this.SHOW_JOB_ALERT_SYLLABUS = SHOW_JOB_ALERT_SYLLABUS;
        this.JOB_ALERT_REVERSE_TAB = JOB_ALERT_REVERSE_TAB;
        this.JOB_ALERT_ADMIT_CARD_POSITION = JOB_ALERT_ADMIT_CARD_POSITION;
        this.JOB_ALERT_RESULT_POSITION = JOB_ALERT_RESULT_POSITION;
        this.JOB_ALERT_VACANCY_POSITION = JOB_ALERT_VACANCY_POSITION;
        this.JOB_ALERT_SYLLABUS_POSITION = JOB_ALERT_SYLLABUS_POSITION;
        this.JOB_ALERT_VACANCY_TITLE = JOB_ALERT_VACANCY_TITLE;
        this.JOB_ALERT_RESULT_TITLE = JOB_ALERT_RESULT_TITLE;
        this.JOB_ALERT_ADMIT_CARD_TITLE = JOB_ALERT_ADMIT_CARD_TITLE;
        this.JOB_ALERT_SYLLABUS_TITLE = JOB_ALERT_SYLLABUS_TITLE;
    }

    public String getSHOW_JOB_ALERT_VACANCY() {
        return SHOW_JOB_ALERT_VACANCY;
    }

    public String getSHOW_JOB_ALERT_RESULT() {
        return SHOW_JOB_ALERT_RESULT;
    }

    public String getSHOW_JOB_ALERT_ADMIT_CARD() {
        return SHOW_JOB_ALERT_ADMIT_CARD;
    }

    public String getSHOW_JOB_ALERT_SYLLABUS() {
        return SHOW_JOB_ALERT_SYLLABUS;
    }

    public String getJOB_ALERT_REVERSE_TAB() {
        return JOB_ALERT_REVERSE_TAB;
    }

    public String getJOB_ALERT_ADMIT_CARD_POSITION() {
        return JOB_ALERT_ADMIT_CARD_POSITION;
    }

    public String getJOB_ALERT_RESULT_POSITION() {
        return JOB_ALERT_RESULT_POSITION;
    }

    public String getJOB_ALERT_VACANCY_POSITION() {
        return JOB_ALERT_VACANCY_POSITION;
    }

    public String getJOB_ALERT_SYLLABUS_POSITION() {
        return JOB_ALERT_SYLLABUS_POSITION;
    }

    public String getJOB_ALERT_VACANCY_TITLE() {
        return JOB_ALERT_VACANCY_TITLE;
    }

    public String getJOB_ALERT_RESULT_TITLE() {
        return JOB_ALERT_RESULT_TITLE;
    }

    public String getJOB_ALERT_ADMIT_CARD_TITLE() {
        return JOB_ALERT_ADMIT_CARD_TITLE;
    }

    public String getJOB_ALERT_SYLLABUS_TITLE() {
        return JOB_ALERT_SYLLABUS_TITLE;
    }
}
