/*
 * Holds a PDF test's data exactly as received, with every value a string. There is one getter per
 * field and no setters.
 */
package com.tornevo.core.model;

/** A PDF (OMR) test: counts, time in minutes and marks come as numeric strings. */
public class TestPdfModel {
    private String id;
    private String title;
    private String pdfUrl;
    private String solutionPdf;
    private String saveFlag;
    private String freeFlag;
    private String showResult;
    /**
     * TestOmrModel parses questions with Integer.parseInt to build one answer row per question. A
     * non-numeric value throws NumberFormatException there. "0" gives a sheet with no rows, and
     * "3" gives three unattempted rows.
     */
    private String questions;
    /**
     * TestOmrModel copies time as it is into the OMR sheet, where it counts minutes.
     */
    private String time;
    private String optionCount;
    private String positiveMark;
    private String negativeMark;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSolutionPdf() {
        return solutionPdf;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getQuestions() {
        return questions;
    }

    public String getTime() {
        return time;
    }

    public String getOptionCount() {
        return optionCount;
    }

    public String getPositiveMark() {
        return positiveMark;
    }

    public String getNegativeMark() {
        return negativeMark;
    }
}
