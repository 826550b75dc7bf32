package com.welbezo.play.model.datatype.recommend;

/**
 * A chosen post of the discover page: its id and the URL of its preview photo.
 */
public class ChoicePost {
    private String id;
    private String preview;

    public String getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }
}
