/*
 * Response model for one user: a code and a UserData that extends the PostUser short form with
 * cover, bio, gender, level, relationship and a UserCount of totals. Fields without setters stay 0
 * or null unless something fills them reflectively, such as a JSON parser.
 */
package com.welbezo.play.model.datatype;

import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.datatype.homefeed.LevelType;
import com.welbezo.play.model.datatype.homefeed.PostUser;

/**
 * Holds the status code plus one user's profile. data is null until set.
 */
public class User {
    private int code;
    private UserData data;

    public int getCode() {
        return code;
    }

    public UserData getData() {
        return data;
    }

    /**
     * A user's profile: the short form plus the rest. relationship follows the server's codes
     * (UserRelationship): 0 not following, 1 following, 2 following each other.
     */
    public static class UserData extends PostUser {
        private String cover;
        private String bio;
        private GenderType gender;
        private LevelType level;
        /**
         * An int, not an enum; when the response omits it, 0 reads as not following.
         */
        private int relationship;
        /**
         * Null when absent, so check it before reading totals.
         */
        private UserCount counts;

        public String getCover() {
            return cover;
        }

        /**
         * Only cover, bio and gender are writable here; level, relationship and counts keep what
         * was received.
         */
        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public GenderType getGender() {
            return gender;
        }

        public void setGender(GenderType gender) {
            this.gender = gender;
        }

        public LevelType getLevel() {
            return level;
        }

        public int getRelationship() {
            return relationship;
        }

        public UserCount getCounts() {
            return counts;
        }
    }

    /**
     * Totals for the profile; each is 0 when the response omits it.
     */
    public static class UserCount {
        private int posts;
        private int followers;
        private int following;
        private int wish;
        private int owns;

        public int getPosts() {
            return posts;
        }

        public int getFollowers() {
            return followers;
        }

        public int getFollowing() {
            return following;
        }

        public int getWish() {
            return wish;
        }

        public int getOwns() {
            return owns;
        }
    }
}
