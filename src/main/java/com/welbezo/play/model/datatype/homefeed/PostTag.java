package com.welbezo.play.model.datatype.homefeed;

/**
 * A tag as a post or a tag search lists it.
 */
public class PostTag {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
