package com.welbezo.play.model.datatype.tagdetail;

import com.welbezo.play.model.datatype.homefeed.Post;

import java.util.List;

/**
 * Holds the status code plus one page of a tag's posts. nextTs is the paging position of the page
 * after this one.
 */
public class TagPost {
    private int code;
    private TagPostData data;

    public int getCode() {
        return code;
    }

    public TagPostData getData() {
        return data;
    }

    public static class TagPostData {
        private List<Post> posts;
        private long nextTs;

        public List<Post> getPosts() {
            return posts;
        }

        public long getNextTs() {
            return nextTs;
        }
    }
}
