package com.welbezo.play.model.datatype.postdetail;

/**
 * Holds the status code plus the comment as the server stored it. data is null until set.
 */
public class CommentResult {
    private int code;
    private CommentResultData data;

    public int getCode() {
        return code;
    }

    public CommentResultData getData() {
        return data;
    }

    public static class CommentResultData {
        private String id;
        private String text;
        private String place;
        private long created;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getPlace() {
            return place;
        }

        public long getCreated() {
            return created;
        }
    }
}
