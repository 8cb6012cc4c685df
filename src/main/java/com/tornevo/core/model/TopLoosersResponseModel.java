package com.tornevo.core.model;

import java.util.List;

/** The top losers of the market, biggest fall first. */
public class TopLoosersResponseModel {
    private List<TopLooser> data;

    public List<TopLooser> getData() {
        return data;
    }
}
