package com.welbezo.play.model.datatype.modifyinfo;

/**
 * Holds the status code plus the cover the server stored. data is null until set.
 */
public class CoverResult {
    private int code;
    private CoverResultData data;

    public int getCode() {
        return code;
    }

    public CoverResultData getData() {
        return data;
    }

    public static class CoverResultData {
        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
