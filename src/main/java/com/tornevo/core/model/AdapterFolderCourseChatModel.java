/*
 * Wraps one folder-course chat message as a ChatKit IMessage. The text is the comment, the user is
 * the ChatUser, and the creation time comes from postedAt in milliseconds. Image, type and url are
 * only stored and read back.
 */
package com.tornevo.core.model;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Date;

/** A message of a folder course's chat room: its comment, image and attached media (type and url). */
public class AdapterFolderCourseChatModel implements IMessage {
    private ChatUser user;
    /**
     * Epoch milliseconds; it may be null.
     */
    private Long postedAt;
    private String userComment;
    private String image;
    private String type;
    private String url;

    public AdapterFolderCourseChatModel(ChatUser user, Long postedAt, String userComment, String image, String type, String url) {
        this.user = user;
        this.postedAt = postedAt;
        this.userComment = userComment;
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

    public Date getCreatedAt() {
        // A null time returns null, so the chat list gets no date rather than the epoch.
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
