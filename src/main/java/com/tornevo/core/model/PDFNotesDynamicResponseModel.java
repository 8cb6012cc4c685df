package com.tornevo.core.model;

import java.util.List;

/** The note categories there are. */
public class PDFNotesDynamicResponseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
