package com.tornevo.core.model;

import java.util.List;

/** The concepts of a subject's topic. */
public class AllConceptsResponse {
    private List<AllConceptModel> data;

    public List<AllConceptModel> getData() {
        return data;
    }
}
