/*
 * Wraps a single EmojiType code, which is null until set.
 */
package com.welbezo.play.model.datatype.homefeed;

public class Praise {
    private EmojiType code;

    public EmojiType getCode() {
        return code;
    }

    public void setCode(EmojiType code) {
        this.code = code;
    }

}
