package com.sina.weibo.sdk.auth;

/**
 * Stand-in for Weibo sign-in (the Weibo SDK's authorisation, a sign-in service that can't be had
 * here; Weibo sign-in is not rebuilt). It shows nothing and asks no one: it hands the caller the
 * Weibo account set in the system properties weibo.uid and weibo.access_token, as Weibo would
 * once the user agreed, and reports a cancel when none is set.
 */
public class WeiboAuth {

    public interface AuthListener {
        void onComplete(String uid, String accessToken);

        void onCancel();
    }

    public static void authorize(AuthListener listener) {
        String uid = System.getProperty("weibo.uid");
        String accessToken = System.getProperty("weibo.access_token");
        if (uid == null || accessToken == null) {
            listener.onCancel();
        } else {
            listener.onComplete(uid, accessToken);
        }
    }
}
