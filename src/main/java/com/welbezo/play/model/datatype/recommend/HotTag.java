package com.welbezo.play.model.datatype.recommend;

/**
 * A hot tag of the discover page: its id, text and image.
 */
public class HotTag {
    private String id;
    private String text;
    private String image;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
