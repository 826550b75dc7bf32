package com.welbezo.play.model.datatype.message;

import java.util.List;

/**
 * Holds the status code plus one page of notifications. nextTs is the paging position of the
 * page after this one.
 */
public class Message {
    private int code;
    private MessageData data;

    public int getCode() {
        return code;
    }

    public MessageData getData() {
        return data;
    }

    public static class MessageData {
        private List<Notification> notifications;
        private long nextTs;

        public List<Notification> getNotifications() {
            return notifications;
        }

        public long getNextTs() {
            return nextTs;
        }
    }
}
