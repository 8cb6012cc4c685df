package com.tornevo.core.model;

import java.util.List;

/** The top gainers of the market, biggest rise first. */
public class TopGainersResponseModel {
    private List<TopGainerX> data;

    public List<TopGainerX> getData() {
        return data;
    }
}
