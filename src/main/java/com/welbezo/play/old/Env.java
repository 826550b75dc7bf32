package com.welbezo.play.old;

import android.content.Context;

/**
 * Holds the application context, set once when the application starts.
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
