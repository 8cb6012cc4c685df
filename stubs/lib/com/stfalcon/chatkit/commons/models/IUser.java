/*
 * Stand-in for chatkit's IUser (chatkit is not served): the author of a message.
 */
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();
}
