package com.welbezo.play.old.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welbezo.play.model.service.PreferenceService;
import com.welbezo.play.old.Env;

/**
 * The old layer's view of the signed-in session. It reads and writes the same store as
 * PreferenceService, so both layers share one session. The expiry is kept in seconds.
 */
public class UserPreference {

    private static SharedPreferences preferences() {
        return Env.getContext().getSharedPreferences(PreferenceService.PREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return preferences().getString(PreferenceService.KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        preferences().edit().putString(PreferenceService.KEY_TOKEN, token).apply();
    }

    public static String getUserID() {
        return preferences().getString(PreferenceService.KEY_USER_ID, "");
    }

    public static void setUserID(String userId) {
        preferences().edit().putString(PreferenceService.KEY_USER_ID, userId).apply();
    }

    /**
     * The expiry as text, or null when none is stored.
     */
    public static String getExpires() {
        SharedPreferences preferences = preferences();
        return preferences.contains(PreferenceService.KEY_EXPIRES)
                ? String.valueOf(preferences.getLong(PreferenceService.KEY_EXPIRES, 0)) : null;
    }

    public static void setExpires(String expires) {
        preferences().edit().putLong(PreferenceService.KEY_EXPIRES, Long.parseLong(expires)).apply();
    }
}
