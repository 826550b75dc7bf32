package com.welbezo.play.model.datatype;

/**
 * Holds the status code plus the token that authorises one photo upload.
 */
public class QiniuToken {
    private int code;
    private QiniuTokenData data;

    public int getCode() {
        return code;
    }

    public QiniuTokenData getData() {
        return data;
    }

    public static class QiniuTokenData {
        private String upload_token;

        public String getUpload_token() {
            return upload_token;
        }
    }
}
