package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IUser;

/** The author of a chat message; the chat list tells the user's own messages by this id. */
public class ChatUser implements IUser {
    private String id;
    private String name;
    private String email;

    public ChatUser(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public String getId() {
        return id;
    }
}
