package com.welbezo.play.model.datatype.homefeed;

/**
 * The server's answer to a praise.
 */
public class PraiseState {
    private int code;

    public int getCode() {
        return code;
    }
}
