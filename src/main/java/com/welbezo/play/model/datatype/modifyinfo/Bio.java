package com.welbezo.play.model.datatype.modifyinfo;

/**
 * The body of the settings request that changes the signed-in user's bio.
 */
public class Bio {
    private String bio;

    public Bio(String bio) {
        this.bio = bio;
    }
}
