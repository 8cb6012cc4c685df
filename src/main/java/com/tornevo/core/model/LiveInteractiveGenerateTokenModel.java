package com.tornevo.core.model;

/** Asks for a live interactive class token for this user. */
public class LiveInteractiveGenerateTokenModel {
    private final String user_id;
    private final String name;

    public LiveInteractiveGenerateTokenModel(String user_id, String name) {
        this.user_id = user_id;
        this.name = name;
    }
}
