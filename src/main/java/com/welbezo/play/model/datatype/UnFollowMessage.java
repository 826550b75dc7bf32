package com.welbezo.play.model.datatype;

/**
 * The server's answer to a unfollow request: code 1 when it took effect.
 */
public class UnFollowMessage {
    private int code;

    public int getCode() {
        return code;
    }
}
