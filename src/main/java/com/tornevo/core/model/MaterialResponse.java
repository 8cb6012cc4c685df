package com.tornevo.core.model;

import java.util.List;

/** One page of study PDFs (notes, study material by type). */
public class MaterialResponse {
    private List<StudyModel> data;

    public List<StudyModel> getData() {
        return data;
    }
}
