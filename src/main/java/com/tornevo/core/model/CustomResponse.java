package com.tornevo.core.model;

import com.google.gson.JsonElement;

/** The API's plain answer: a message, and data whose shape depends on the endpoint. */
public class CustomResponse {
    private String message;
    private JsonElement data;

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
