package com.welbezo.play.model.datatype.modifyinfo;

/**
 * The body of the settings request that changes the signed-in user's avatar.
 */
public class Avatar {
    private String avatar;

    public Avatar(String avatar) {
        this.avatar = avatar;
    }
}
