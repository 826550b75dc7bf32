/*
 * Parses a message category string such as "follow" or "comment" into one of five constants,
 * ignoring case.
 */
package com.welbezo.play.model.entity.enumType;

public enum MessageType {

    None(""), Follow("follow"), Comment("comment"), Page("page"), Toy("toy");

    private String rawValue;

    MessageType(String rawValue) {
        this.rawValue = rawValue;
    }

    public static MessageType build(String key) {
        if (key != null) {
            for (MessageType type : MessageType.values()) {
                if (key.equalsIgnoreCase(type.rawValue)) {
                    return type;
                }
            }
        }
        // Null or unrecognised keys land on None, so callers can switch on the result without a
        // null check.
        return None;
    }

}
