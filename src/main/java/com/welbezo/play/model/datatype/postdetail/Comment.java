package com.welbezo.play.model.datatype.postdetail;

/**
 * The body of a new comment on a post.
 */
public class Comment {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
