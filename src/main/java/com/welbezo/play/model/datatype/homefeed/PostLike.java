/*
 * Pairs a PostUser with an EmojiType code; both fields are null until set and are only stored and
 * returned.
 */
package com.welbezo.play.model.datatype.homefeed;

public class PostLike {
    private PostUser user;
    private EmojiType code;

    public PostUser getUser() {
        return user;
    }

    public void setUser(PostUser user) {
        this.user = user;
    }

    public EmojiType getCode() {
        return code;
    }

    public void setCode(EmojiType code) {
        this.code = code;
    }
}
