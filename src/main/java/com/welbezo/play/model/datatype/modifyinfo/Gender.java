package com.welbezo.play.model.datatype.modifyinfo;

import com.welbezo.play.model.datatype.homefeed.GenderType;

/**
 * The body of the settings request that changes the signed-in user's gender.
 */
public class Gender {
    private GenderType gender;

    public Gender(GenderType gender) {
        this.gender = gender;
    }
}
