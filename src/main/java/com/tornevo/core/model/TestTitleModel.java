/*
 * Describes one test as read-only fields with no setters. String fields cover its identity,
 * schedule, links and display options, and two primitive booleans record the user's attempt state.
 * Every value comes only from whatever fills the fields, and all flags except attempted and
 * completed stay as text.
 */
package com.tornevo.core.model;

/** A test of a series; flags come as "1"/"0", attempted and completed tell the user's attempt on the server. */
public class TestTitleModel {
    private String id;
    private String testSeriesId;
    private String title;
    /**
     * Names one of the TestUiTypes layouts in any letter case, so match it with equalsIgnoreCase
     * against getValue().
     */
    private String uiType;
    private String freeFlag;
    private String password;
    /**
     * Both times stay unparsed strings, so any comparison or formatting falls to the caller.
     */
    private String dateTime;
    private String endDateTime;
    private String testQuestionUrl;
    private String pdfUrl;
    private String saveFlag;
    /**
     * These display options are strings like the flags, so callers compare text and not booleans.
     */
    private String showResult;
    private String showSectionSelector;
    private String attemptMandatory;
    private String testSolutionsPdf;
    private String testSolutionsVideo;
    private String telegramLink;
    /**
     * Primitive booleans default to false, so a value that is never set reads as not attempted and
     * not completed.
     */
    private boolean attempted;
    private boolean completed;

    public String getId() {
        return id;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getTitle() {
        return title;
    }

    public String getUiType() {
        return uiType;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getPassword() {
        return password;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getTestQuestionUrl() {
        return testQuestionUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    public String getAttemptMandatory() {
        return attemptMandatory;
    }

    public String getTestSolutionsPdf() {
        return testSolutionsPdf;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    public String getTelegramLink() {
        return telegramLink;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isCompleted() {
        return completed;
    }
}
