/*
 * Stand-in for chatkit's IMessage (chatkit is not served): one message of a chat.
 */
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getText();

    IUser getUser();

    Date getCreatedAt();
}
