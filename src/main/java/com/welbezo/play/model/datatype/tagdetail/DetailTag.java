package com.welbezo.play.model.datatype.tagdetail;

import java.util.List;

/**
 * Holds the status code plus one tag's page: its text, image, description, whether the signed-in
 * user follows it, its counts and the SKUs that carry it.
 */
public class DetailTag {
    private int code;
    private DetailTagData data;

    public int getCode() {
        return code;
    }

    public DetailTagData getData() {
        return data;
    }

    public static class DetailTagData {
        private String text;
        private String image;
        private String description;
        private boolean isFollowing;
        private Count counts;
        private List<Sku> sku;

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public boolean isFollowing() {
            return isFollowing;
        }

        public Count getCounts() {
            return counts;
        }

        public List<Sku> getSku() {
            return sku;
        }
    }

    public static class Count {
        private int follows;
        private int posts;

        public int getFollows() {
            return follows;
        }

        public int getPosts() {
            return posts;
        }
    }
}
