package com.welbezo.play.model.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welbezo.play.model.datatype.Labels.Label;
import com.welbezo.play.model.datatype.UserToken;

import java.util.ArrayList;

/**
 * Keeps the signed-in session and the history tags in the app's shared preferences.
 */
public class PreferenceService {

    public static final String PREFERENCES_NAME = "play";
    public static final String KEY_TOKEN = "access_token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_EXPIRES = "expires";
    private static final String KEY_HISTORY_TAGS = "history_tags";

    /**
     * The session last read or saved, for code that holds no PreferenceService.
     */
    public static UserToken.UserInfo sUserInfo = new UserToken.UserInfo();

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public PreferenceService(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        getUserInfo();
    }

    /**
     * The stored token, or "" when none is stored, so that it can always go into a header.
     */
    public String getToken() {
        return mPreferences.getString(KEY_TOKEN, "");
    }

    /**
     * Never null: with nothing stored the token and user id are "" and the expiry is 0.
     */
    public UserToken.UserInfo getUserInfo() {
        sUserInfo = new UserToken.UserInfo(getToken(), mPreferences.getString(KEY_USER_ID, ""),
                mPreferences.getLong(KEY_EXPIRES, 0));
        return sUserInfo;
    }

    public void saveUserInfo(UserToken.UserInfo userInfo) {
        mPreferences.edit()
                .putString(KEY_TOKEN, userInfo.getAccess_token())
                .putString(KEY_USER_ID, userInfo.getUser_id())
                .putLong(KEY_EXPIRES, userInfo.getExpires())
                .apply();
        sUserInfo = userInfo;
    }

    public void setHistoryTags(ArrayList<Label> tags) {
        mPreferences.edit().putString(KEY_HISTORY_TAGS, mGson.toJson(tags)).apply();
    }

    /**
     * The stored history tags, or null when none were ever stored.
     */
    public ArrayList<Label> getHistoryTags() {
        String json = mPreferences.getString(KEY_HISTORY_TAGS, null);
        return json == null ? null
                : mGson.<ArrayList<Label>>fromJson(json, new TypeToken<ArrayList<Label>>() {}.getType());
    }
}
