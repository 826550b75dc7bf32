/*
 * Wraps one hot user of the discover page in a nested User that holds the id, nickname, avatar and
 * cover.
 */
package com.welbezo.play.model.datatype.recommend;

/**
 * A hot user of the discover page.
 */
public class HotUser {
    /**
     * This field has no initializer, so it stays null until something fills it, and getUser
     * returns it unchanged.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private String id;
        private String nickname;
        private String avatar;
        private String cover;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCover() {
            return cover;
        }
    }
}
