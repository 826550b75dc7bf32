/*
 * Holds a response made of an integer code and a nested BioResultData carrying a bio string. Both
 * data and bio are only stored and returned, so either may be null until set, and code defaults to
 * 0.
 */
package com.welbezo.play.model.datatype.modifyinfo;

public class BioResult {
    private int code;
    private BioResultData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BioResultData getData() {
        return data;
    }

    public void setData(BioResultData data) {
        this.data = data;
    }

    public static class BioResultData {
        private String bio;

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }
    }
}
