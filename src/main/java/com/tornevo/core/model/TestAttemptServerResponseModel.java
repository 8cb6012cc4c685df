package com.tornevo.core.model;

import com.google.gson.JsonObject;

/** The user's attempt of a test as the server keeps it (a test paper, or an OMR sheet), or null when there is none. */
public class TestAttemptServerResponseModel {
    private JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
