/*
 * Parses a notification target kind into None, URL or User, matching without regard to case.
 */
package com.welbezo.play.model.entity.enumType;

public enum NotificationType {

    None(""), URL("url"), User("user");

    private String rawValue;

    NotificationType(String rawValue) {
        this.rawValue = rawValue;
    }

    public static NotificationType build(String key) {
        if (key != null) {
            for (NotificationType type : NotificationType.values()) {
                if (key.equalsIgnoreCase(type.rawValue)) {
                    return type;
                }
            }
        }
        // Any key other than "url" or "user" in some casing, including null, returns None.
        return None;
    }

}
