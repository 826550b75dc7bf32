/*
 * Parses a gender code and maps it to its icon, with M used wherever the input is missing or
 * unknown.
 */
package com.welbezo.play.model.entity.enumType;

import com.welbezo.play.R;

public enum GenderType {

    M("m"), F("f");

    private String rawValue;

    GenderType(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * There is no neutral constant here, so null or "x" becomes M, and "F" or "f" gives F.
     */
    public static GenderType build(String key) {
        if (key != null) {
            for (GenderType type : GenderType.values()) {
                if (key.equalsIgnoreCase(type.rawValue)) {
                    return type;
                }
            }
        }
        return M;
    }

    public int genderImageResource() {
        switch (this) {
            case M:
                return R.drawable.ic_gender_male;
            case F:
                return R.drawable.ic_gender_female;
            // Both constants are handled above; the default branch gives every path a return value
            // and repeats the male icon.
            default:
                return R.drawable.ic_gender_male;
        }
    }

}
