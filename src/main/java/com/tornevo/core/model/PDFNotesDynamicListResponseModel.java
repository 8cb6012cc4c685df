package com.tornevo.core.model;

import java.util.List;

/** One page of the PDF notes of a category. */
public class PDFNotesDynamicListResponseModel {
    private List<PDFNotesDynamicListDataModel> data;

    public List<PDFNotesDynamicListDataModel> getData() {
        return data;
    }
}
