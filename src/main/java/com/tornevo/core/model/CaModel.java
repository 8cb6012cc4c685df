package com.tornevo.core.model;

/** A current affairs item, opened as its PDF. */
public class CaModel {
    private String title;
    private String pdfLink;

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
