package com.welbezo.play.model.datatype.toydetail;

import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostComment;
import com.welbezo.play.model.datatype.toy.Toy;

import java.util.List;

/**
 * Holds the status code plus one toy's page: its header, its description, official photos, the
 * users' posts about it, its comments, and whether the signed-in user wishes for or owns it.
 */
public class DetailToy {
    private int code;
    private DetailToyData data;

    public int getCode() {
        return code;
    }

    public DetailToyData getData() {
        return data;
    }

    public static class DetailToyData {
        private String name;
        private String cover;
        private String company;
        private String money;
        private String release;
        private String description;
        private List<String> images;
        private List<Post> posts;
        private List<PostComment> comments;
        private Toy.ToyCount counts;
        private boolean isWish;
        private boolean isOwn;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getCompany() {
            return company;
        }

        public String getMoney() {
            return money;
        }

        public String getRelease() {
            return release;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getImages() {
            return images;
        }

        public List<Post> getPosts() {
            return posts;
        }

        public List<PostComment> getComments() {
            return comments;
        }

        public Toy.ToyCount getCounts() {
            return counts;
        }

        public boolean isWish() {
            return isWish;
        }

        public boolean isOwn() {
            return isOwn;
        }
    }
}
