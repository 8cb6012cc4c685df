package com.tornevo.core.model;

/** The details of one class, looked up by its id. */
public class VideoDetailsResponseModel {
    private AllRecordModel data;

    public AllRecordModel getData() {
        return data;
    }
}
