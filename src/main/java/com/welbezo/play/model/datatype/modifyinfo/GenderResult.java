/*
 * Holds a response with an integer code and a nested GenderResultData carrying a GenderType. The
 * enum is stored rather than the raw string. GenderType.buildGender is the shown way to turn "m"
 * or "f" into a constant; it yields M for anything else.
 */
package com.welbezo.play.model.datatype.modifyinfo;

import com.welbezo.play.model.datatype.homefeed.GenderType;

public class GenderResult {
    private int code;
    private GenderResultData data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public GenderResultData getData() {
        return data;
    }

    public void setData(GenderResultData data) {
        this.data = data;
    }

    public static class GenderResultData {
        private GenderType gender;

        public GenderType getGender() {
            return gender;
        }

        public void setGender(GenderType gender) {
            this.gender = gender;
        }
    }
}
