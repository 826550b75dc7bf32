package com.welbezo.play.model.datatype;

/**
 * The server's answer to a follow request: code 1 when it took effect.
 */
public class FollowMessage {
    private int code;

    public int getCode() {
        return code;
    }
}
