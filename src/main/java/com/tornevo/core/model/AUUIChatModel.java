/*
 * Adapts a help-chat message to ChatKit's IMessage. getText returns the comment, getUser returns
 * the ChatUser, and getCreatedAt turns the millisecond postedAt into a Date. The constructor
 * stores the sender's contact and status fields as well, but only image, type and url are read
 * back through getters.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Date;

/** A help-chat message as the chat list shows it: the comment as text, by its author, at postedAt. */
public class AUUIChatModel implements IMessage {
    private String userId;
    private String userName;
    private String userComment;
    private String userFlag;
    /**
     * Milliseconds since the epoch; it may be null.
     */
    private Long postedAt;
    private ChatUser user;
    private String userEmail;
    private String userPhone;
    private String readStatus;
    private String image;
    private String type;
    private String url;

    public AUUIChatModel(String userId, String userName, String userComment, String userFlag, Long postedAt, ChatUser user,
                         String userEmail, String userPhone, String readStatus, String image, String type, String url) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.user = user;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.readStatus = readStatus;
        this.image = image;
        this.type = type;
        this.url = url;
    }

    public String getText() {
        return userComment;
    }

    /**
     * Returning ChatUser as IUser compiles only because ChatUser implements that interface.
     */
    public IUser getUser() {
        return user;
    }

    public Date getCreatedAt() {
        // Null stays null rather than becoming new Date(0); 0L would give the epoch instant, so an
        // unknown time is kept apart from time zero.
        return postedAt == null ? null : new Date(postedAt);
    }

    public String getUserComment() {
        return userComment;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
