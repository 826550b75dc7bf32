/*
 * Maps the strings "m" and "f" to constants and each constant to a drawable. buildGender ignores
 * case and returns M for null or any other string, so it never returns null.
 */
package com.welbezo.play.model.datatype.homefeed;

import com.welbezo.play.R;

public enum GenderType {
    M("m"),
    F("f");

    private String gender;

    GenderType(String gender) {
        this.gender = gender;
    }

    public static GenderType buildGender(String gender) {
        if (gender != null) {
            for (GenderType genderType : GenderType.values()) {
                if (gender.equalsIgnoreCase(genderType.gender)) {
                    return genderType;
                }
            }
        }
        return GenderType.M;
    }

    public int genderImageResource() {
        // Starts from the male drawable, so M keeps it and only F replaces it.
        int resource = R.drawable.ic_gender_male;
        switch (this) {
            case F:
                resource = R.drawable.ic_gender_female;
                break;
            case M:
                break;
        }
        return resource;
    }
}
