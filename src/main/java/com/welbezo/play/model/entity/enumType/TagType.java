/*
 * Parses a tag category into Event or Sku. Default serves both as the unnamed constant and as the
 * result for null or unmatched keys.
 */
package com.welbezo.play.model.entity.enumType;

public enum TagType {

    Default(""), Event("event"), Sku("sku");

    private String rawValue;

    TagType(String rawValue) {
        this.rawValue = rawValue;
    }

    public static TagType build(String key) {
        if (key != null) {
            for (TagType type : TagType.values()) {
                if (key.equalsIgnoreCase(type.rawValue)) {
                    return type;
                }
            }
        }
        return Default;
    }

}
