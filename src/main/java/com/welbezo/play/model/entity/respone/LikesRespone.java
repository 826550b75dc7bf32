/*
 * Pairs one user with the emoji they reacted with. Here code is an EmojiType rather than a status
 * number, and its emojiImage gives the icon to show.
 */
package com.welbezo.play.model.entity.respone;

import com.welbezo.play.model.entity.enumType.EmojiType;

public class LikesRespone {

    private EmojiType code;

    private BaseUserRespone user;

    public EmojiType getCode() {
        return code;
    }

    public void setCode(EmojiType code) {
        this.code = code;
    }

    public BaseUserRespone getUser() {
        return user;
    }

    public void setUser(BaseUserRespone user) {
        this.user = user;
    }
}
