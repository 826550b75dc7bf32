package com.welbezo.play.old.utils;

import com.welbezo.play.old.entity.UserInfo;

/**
 * Holds the signed-in user's profile once the old tab host has fetched it.
 */
public class UserHelper {

    private static final UserHelper sInstance = new UserHelper();

    private UserInfo mUserInfo;

    public static UserHelper getInstance() {
        return sInstance;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }
}
