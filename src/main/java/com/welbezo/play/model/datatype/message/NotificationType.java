/*
 * Turns a type string into a notification kind. buildNotificationType compares without regard to
 * case in declaration order and returns Nonsupport for null, the empty string or any unlisted
 * value. For example, "FOLLOW" gives Follow and "share" gives Nonsupport.
 */
package com.welbezo.play.model.datatype.message;

public enum  NotificationType {
    Like("like"),
    Follow("follow"),
    Comment("comment"),
    Page("page"),
    Toy("toy"),
    Nonsupport("");

    private String type;

    NotificationType(String type) {
        this.type = type;
    }

    public static NotificationType buildNotificationType(String type) {
        if (type != null) {
            for (NotificationType notificationType : NotificationType.values()) {
                if (type.equalsIgnoreCase(notificationType.type)) {
                    return notificationType;
                }
            }
        }
        return NotificationType.Nonsupport;
    }
}
