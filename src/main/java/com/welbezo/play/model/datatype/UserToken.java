package com.welbezo.play.model.datatype;

/**
 * Holds the status code plus the session the server issued. data is null until set.
 */
public class UserToken {
    private int code;
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public UserInfo getData() {
        return data;
    }

    /**
     * The session: the token sent as X-Auth-Token, the signed-in user's id and the token's expiry
     * in seconds since the epoch (0 when nothing is stored).
     */
    public static class UserInfo {
        private String access_token;
        private String user_id;
        private long expires;

        public UserInfo() {
        }

        public UserInfo(String access_token, String user_id, long expires) {
            this.access_token = access_token;
            this.user_id = user_id;
            this.expires = expires;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public long getExpires() {
            return expires;
        }
    }
}
