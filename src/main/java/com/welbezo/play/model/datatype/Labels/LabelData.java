package com.welbezo.play.model.datatype.Labels;

/**
 * Holds the status code plus the hot tags or the tags a search found.
 */
public class LabelData {
    private int code;
    private Datas data;

    public int getCode() {
        return code;
    }

    public Datas getData() {
        return data;
    }
}
