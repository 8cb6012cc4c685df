/*
 * Adapts one broadcast message to the chatkit image-message interface, which the message list
 * reads through getText, getUser, getCreatedAt and getImageUrl. Every field is set only in the
 * constructor, and getType and getUrl are extra accessors outside that interface.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

/** A broadcast message as the list shows it: text, or an image when it carries one. */
public class BroadcastAdapterModel implements MessageContentType.Image {
    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    private Long postedAt;
    private ChatUser user;
    private String image;
    private String type;
    private String url;

    public BroadcastAdapterModel(String userId, String userName, String userComment, String userFlag, Long postedAt,
                                 ChatUser user, String image, String type, String url) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.user = user;
        this.image = image;
        this.type = type;
        this.url = url;
    }

    public String getText() {
        return userComment;
    }

    public IUser getUser() {
        return user;
    }

    /**
     * postedAt is taken as milliseconds since the epoch, as the Date constructor expects; a null
     * time stays null rather than turning into the epoch.
     */
    public Date getCreatedAt() {
        return postedAt == null ? null : new Date(postedAt);
    }

    /** Null for a text message, so the list shows it as text. */
    public String getImageUrl() {
        // An empty string counts the same as null, e.g. "" returns null, so a message with a blank
        // image still shows as text.
        return image == null || image.isEmpty() ? null : image;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
