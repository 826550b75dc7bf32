/*
 * Post kinds, each tied to a lower-case type string; buildPostType maps text to a kind without
 * regard to case.
 */
package com.welbezo.play.old.entity;

public enum PostType {
    Photo("photo"), Video("video"), Nonsupport("");

    private String type;

    PostType(String type) {
        this.type = type;
    }

    /**
     * Null or unmatched text yields Nonsupport; for example, VIDEO yields Video.
     */
    public static PostType buildPostType(String type) {
        if (type != null) {
            for (PostType postType : PostType.values()) {
                if (type.equalsIgnoreCase(postType.type)) {
                    return postType;
                }
            }
        }
        return Nonsupport;
    }

}
