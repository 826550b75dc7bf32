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

    /**
     * The toy as the lists show it, plus what only its own page shows.
     */
    public static class DetailToyData extends Toy {
        private String description;
        private List<Post> posts;
        private List<PostComment> comments;
        private boolean isWish;
        private boolean isOwn;

        public String getDescription() {
            return description;
        }

        public List<Post> getPosts() {
            return posts;
        }

        public List<PostComment> getComments() {
            return comments;
        }

        public boolean isWish() {
            return isWish;
        }

        public boolean isOwn() {
            return isOwn;
        }
    }
}
