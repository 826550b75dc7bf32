package com.welbezo.play.model.datatype.toy;

/**
 * One banner of the toys page.
 */
public class ToyBanner {
    private String image;

    public String getImage() {
        return image;
    }
}
