package com.welbezo.play.model.datatype.recommend;

import java.io.Serializable;

/**
 * One banner of the discover page. A tap opens targetUrl when it is set, else the target that
 * targetType ("page", "tag", "toy", ...) and targetId name. Serializable, as it travels in a
 * fragment's arguments.
 */
public class Banner implements Serializable {
    private String image;
    private String targetType;
    private String targetId;
    private String targetUrl;

    public String getImage() {
        return image;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
