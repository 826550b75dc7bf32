/*
 * Holds a response with an integer code and a nested NicknameResultData carrying a nickname
 * string. No field is checked or defaulted here: data and nickname stay null and code stays 0
 * until their setters are called.
 */
package com.welbezo.play.model.datatype.modifyinfo;

public class NicknameResult {
    private int code;
    private NicknameResultData data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public NicknameResultData getData() {
        return data;
    }

    public void setData(NicknameResultData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing NicknameResult.
     */
    public static class NicknameResultData {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
