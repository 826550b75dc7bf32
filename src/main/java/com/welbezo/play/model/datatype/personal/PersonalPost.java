package com.welbezo.play.model.datatype.personal;

import java.util.List;

/**
 * Holds the status code plus one page of a user's posts. nextTs is the paging position of the
 * page after this one.
 */
public class PersonalPost {
    private int code;
    private PersonalPostData data;

    public int getCode() {
        return code;
    }

    public PersonalPostData getData() {
        return data;
    }

    public static class PersonalPostData {
        private List<Post> posts;
        private long nextTs;

        public List<Post> getPosts() {
            return posts;
        }

        public long getNextTs() {
            return nextTs;
        }
    }

    /**
     * A post as a profile's photo grid shows it: its id and its photos.
     */
    public static class Post {
        private String id;
        private List<PersonalPhoto> photos;

        public String getId() {
            return id;
        }

        public List<PersonalPhoto> getPhotos() {
            return photos;
        }
    }
}
