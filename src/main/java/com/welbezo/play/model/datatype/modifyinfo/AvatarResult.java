package com.welbezo.play.model.datatype.modifyinfo;

/**
 * Holds the status code plus the avatar the server stored. data is null until set.
 */
public class AvatarResult {
    private int code;
    private AvatarResultData data;

    public int getCode() {
        return code;
    }

    public AvatarResultData getData() {
        return data;
    }

    public static class AvatarResultData {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
