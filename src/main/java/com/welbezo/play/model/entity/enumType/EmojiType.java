/*
 * Turns a reaction string into an emoji constant and each constant into a drawable resource id.
 * build parses the string case-insensitively with None as the fallback, and emojiImage then gives
 * the icon to display.
 */
package com.welbezo.play.model.entity.enumType;

import com.welbezo.play.R;

public enum EmojiType {

    None(""), Laugh("laugh"), Shock("shock"), Cry("cry"), Look("look"), Love("love"), Mei("mei"), Chu("chu"), Wu("wu"), Meng("meng"), Heart("heart");

    private String rawValue;

    EmojiType(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * For example, "LOVE" yields Love, while null or "wink" yields None.
     */
    public static EmojiType build(String key) {
        if (key != null) {
            for (EmojiType type : EmojiType.values()) {
                if (key.equalsIgnoreCase(type.rawValue)) {
                    return type;
                }
            }
        }
        return None;
    }

    /**
     * Each named reaction maps to one fixed drawable; the drawable names do not always match the
     * constant names, so read this table rather than guessing from names.
     */
    public int emojiImage() {
        switch (this) {
            case Laugh:
                return R.drawable.ic_emoji_laugh;
            case Shock:
                return R.drawable.ic_emoji_amazing;
            case Cry:
                return R.drawable.ic_emoji_kuxiao;
            case Look:
                return R.drawable.ic_emoji_none;
            case Love:
                return R.drawable.ic_emoji_love;
            case Mei:
                return R.drawable.ic_emoji_beauty;
            case Chu:
                return R.drawable.ic_emoji_chu;
            case Wu:
                return R.drawable.ic_emoji_sex;
            case Meng:
                return R.drawable.ic_emoji_meng;
            case Heart:
                return R.drawable.ic_emoji_heart;
            // Only None reaches this branch. 0 is not a valid Android resource id, so callers must
            // check for it before setting an image.
            default:
                return 0;
        }
    }
}
