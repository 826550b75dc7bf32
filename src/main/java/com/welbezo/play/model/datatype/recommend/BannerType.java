/*
 * Turns a raw banner kind string into one of eight constants, ignoring case and falling back to
 * None.
 */
package com.welbezo.play.model.datatype.recommend;

public enum BannerType {

    None(""), URL("url"), Page("page"), Post("post"), User("user"), Promotion("promotion"), Tag("tag"), Toy("toy");

    private String rawValue;

    BannerType(String rawValue) {
        this.rawValue = rawValue;
    }

    public static BannerType build(String key) {
        if (key != null) {
            for (BannerType type : BannerType.values()) {
                // Checks constants in declaration order, so "Post" and "POST" both return Post,
                // while null or "video" falls through to None.
                if (key.equalsIgnoreCase(type.rawValue)) {
                    return type;
                }
            }
        }
        return None;
    }

}
