package com.tornevo.core.model;

import java.util.List;

/** One page of articles: current affairs, exam notes, blogs or bytes. */
public class CaResponse {
    private List<CaModel> data;

    public List<CaModel> getData() {
        return data;
    }
}
