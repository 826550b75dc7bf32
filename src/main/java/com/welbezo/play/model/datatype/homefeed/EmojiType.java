/*
 * Maps string codes to a fixed set of emoji kinds and each kind to a drawable resource. buildEmoji
 * turns a code into a constant, matching without regard to case and falling back to None.
 * emojiImage then picks the drawable for that constant.
 */
package com.welbezo.play.model.datatype.homefeed;

import com.welbezo.play.R;

public enum EmojiType {
    None(""),
    Laugh("laugh"),
    Shock("shock"),
    Cry("cry"),
    Look("look"),
    Love("love"),
    Mei("mei"),
    Chu("chu"),
    Wu("wu"),
    Meng("meng"),
    Heart("heart");

    private String code;

    EmojiType(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches
     * ignoring case, e.g. "LOVE" gives Love. Null or unknown codes return None, and the empty
     * string also matches None directly because None's code is "".
     */
    public static EmojiType buildEmoji(String code) {
        if (code != null) {
            for (EmojiType emoji : EmojiType.values()) {
                if (code.equalsIgnoreCase(emoji.code)) {
                    return emoji;
                }
            }
        }
        return EmojiType.None;
    }

    public int emojiImage() {
        // Stays 0 for None, which has no drawable, so a caller must treat 0 as "no image" rather
        // than as a resource id.
        int resource = 0;
        switch (this) {
            case Laugh:
                resource = R.drawable.ic_emoji_laugh;
                break;
            case Shock:
                resource = R.drawable.ic_emoji_amazing;
                break;
            case Cry:
                resource = R.drawable.ic_emoji_kuxiao;
                break;
            case Look:
                resource = R.drawable.ic_emoji_none;
                break;
            case Love:
                resource = R.drawable.ic_emoji_love;
                break;
            case Mei:
                resource = R.drawable.ic_emoji_beauty;
                break;
            case Chu:
                resource = R.drawable.ic_emoji_chu;
                break;
            case Wu:
                resource = R.drawable.ic_emoji_sex;
                break;
            case Meng:
                resource = R.drawable.ic_emoji_meng;
                break;
            case Heart:
                resource = R.drawable.ic_emoji_heart;
                break;
            case None:
                break;
        }
        return resource;
    }
}
