/*
 * Parses a recommended item kind from the same eight raw strings as BannerType, ignoring case and
 * defaulting to None. The explore containers store their banner and theme lists as these
 * constants.
 */
package com.welbezo.play.model.entity.enumType;

public enum RecommendItem {

    None(""), URL("url"), Page("page"), Post("post"), User("user"), Promotion("promotion"), Tag("tag"), Toy("toy");

    private String rawValue;

    RecommendItem(String rawValue) {
        this.rawValue = rawValue;
    }

    public static RecommendItem build(String key) {
        if (key != null) {
            for (RecommendItem type : RecommendItem.values()) {
                if (key.equalsIgnoreCase(type.rawValue)) {
                    return type;
                }
            }
        }
        return None;
    }

}
