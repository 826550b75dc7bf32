package com.welbezo.play.model.datatype.Labels;

/**
 * The body that creates a tag with the given text.
 */
public class NewTag {
    private String text;

    public NewTag(String text) {
        this.text = text;
    }
}
