package com.welbezo.play.old.utils;

import android.support.v4.content.ContextCompat;

import com.welbezo.play.old.Env;

/**
 * Reads resources through the application context held by Env.
 */
public class ResourceUtil {

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(Env.getContext(), colorResId);
    }
}
