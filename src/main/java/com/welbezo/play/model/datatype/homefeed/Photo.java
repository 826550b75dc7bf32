package com.welbezo.play.model.datatype.homefeed;

/**
 * One photo of a post.
 */
public class Photo {
    private String url;

    public String getUrl() {
        return url;
    }
}
