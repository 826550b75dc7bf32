package com.welbezo.play.old.utils;

import android.content.Context;

import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.model.service.PreferenceService;

/**
 * Forgets the signed-in user on log out.
 */
public class DataCleanUtil {

    /**
     * Clears the store that holds the session (read by both layers) and the user data kept in
     * memory, so that nothing of the previous user is left.
     */
    public static void cleanSharedPreference(Context context) {
        context.getSharedPreferences(PreferenceService.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
        PreferenceService.sUserInfo = new UserToken.UserInfo("", "", 0);
        PlayLocalDataSource.mUserData = null;
        UserHelper.getInstance().setUserInfo(null);
    }
}
