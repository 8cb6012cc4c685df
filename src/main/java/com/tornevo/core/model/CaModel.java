package com.tornevo.core.model;

/** A current affairs item, opened as its PDF. */
public class CaModel {
    private String pdfLink;

    public String getPdfLink() {
        return pdfLink;
    }
}
