package com.welbezo.play.old;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. PlayApplication sets it
 * in onCreate; it is null before that.
 */
public class Env {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
