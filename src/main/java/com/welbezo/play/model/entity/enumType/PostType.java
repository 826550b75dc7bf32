/*
 * Parses the post kind, photo or video, into a constant, with None when the string is absent.
 */
package com.welbezo.play.model.entity.enumType;

/**
 * 动态类型
 */
public enum PostType {

    None(""), Photo("photo"), Video("video");

    private String rawValue;

    PostType(String rawValue) {
        this.rawValue = rawValue;
    }

    public static PostType build(String key) {
        if (key != null) {
            for (PostType type : PostType.values()) {
                if (key.equalsIgnoreCase(type.rawValue)) {
                    return type;
                }
            }
        }
        // Null or unknown strings such as "gif" return None rather than failing.
        return None;
    }

}
