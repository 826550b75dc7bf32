package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Stand-in for JPush's Android SDK (a push service, not served by any registry): it keeps the
 * state the app hands it and answers at once; it delivers no pushes.
 */
public class JPushInterface {

    private static boolean sDebugMode;
    private static Context sContext;
    private static String sAlias;
    private static Set<String> sTags;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * Keeps the alias and tags and reports success (code 0) to the callback.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       TagAliasCallback callback) {
        sAlias = alias;
        sTags = tags;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
