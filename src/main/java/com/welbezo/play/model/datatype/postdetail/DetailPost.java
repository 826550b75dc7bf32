package com.welbezo.play.model.datatype.postdetail;

import com.welbezo.play.model.datatype.homefeed.Post;

/**
 * Holds the status code plus one post with all its photos, tags, praises and comments.
 */
public class DetailPost {
    private int code;
    private Post post;

    public int getCode() {
        return code;
    }

    public Post getPost() {
        return post;
    }
}
