package com.welbezo.play.model.datatype.message;

import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.PostUser;

/**
 * One notification: who did what (type, and for a praise the emoji in message) to which post
 * (targetId, shown by its thumbnail), and when, in seconds since the epoch.
 */
public class Notification {
    private NotificationType type;
    private EmojiType message;
    private PostUser fromUser;
    private String targetId;
    private String thumbnail;
    private long created;

    public NotificationType getType() {
        return type;
    }

    public EmojiType getMessage() {
        return message;
    }

    public PostUser getFromUser() {
        return fromUser;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getCreated() {
        return created;
    }
}
