package com.welbezo.play.model.datatype.Labels;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * One tag as the tag screen lists it. type is 1 for a hot tag and 2 for a history tag. It travels
 * between screens as a Serializable extra, and toString gives its JSON, which the publish request
 * sends as it is.
 */
public class Label implements Serializable {
    private String id;
    private String text;
    private int type;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Two labels are the same tag when id and text match; type only says where it was listed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Label)) return false;
        Label label = (Label) o;
        return (id == null ? label.id == null : id.equals(label.id))
                && (text == null ? label.text == null : text.equals(label.text));
    }

    @Override
    public int hashCode() {
        return 31 * (id == null ? 0 : id.hashCode()) + (text == null ? 0 : text.hashCode());
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
