/*
 * Stand-in for chatkit's MessageContentType (chatkit is not served): a message that carries an
 * image is shown by the image holders.
 */
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {

    interface Image extends IMessage {
        String getImageUrl();
    }
}
