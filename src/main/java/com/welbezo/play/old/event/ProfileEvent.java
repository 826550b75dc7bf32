/*
 * Immutable event carrying one message string, set once by the constructor.
 */
package com.welbezo.play.old.event;

public class ProfileEvent {
    private String msg;

    public ProfileEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
