package com.tornevo.core.model;

/** A study PDF: its title, link and whether it may be saved ("1"/"0"). */
public class StudyModel {
    private String title;
    private String pdfLink;
    private String saveFlag;

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }
}
