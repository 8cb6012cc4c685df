/*
 * Holds one subjective test as read-only strings: its id, title and PDF link, plus the save and
 * free flags, which are kept as text and not as booleans.
 */
package com.tornevo.core.model;

public class TestSubjectiveModel {
    private String id;
    private String title;
    private String pdfUrl;
    private String saveFlag;
    private String freeFlag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }
}
