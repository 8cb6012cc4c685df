/*
 * It has no constructor or setters, so the id, title and PDF link stay null unless they are set
 * reflectively.
 */
package com.tornevo.core.model;

public class PDFNotesDynamicListDataModel {
    private String id;
    private String title;
    private String pdfUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
