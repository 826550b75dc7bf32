package com.welbezo.play.model.datatype.modifyinfo;

/**
 * The body of the settings request that changes the signed-in user's cover.
 */
public class Cover {
    private String cover;

    public Cover(String cover) {
        this.cover = cover;
    }
}
