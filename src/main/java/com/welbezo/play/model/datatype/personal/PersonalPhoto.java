package com.welbezo.play.model.datatype.personal;

/**
 * One photo of a post in a profile's photo grid.
 */
public class PersonalPhoto {
    private String url;

    public String getUrl() {
        return url;
    }
}
