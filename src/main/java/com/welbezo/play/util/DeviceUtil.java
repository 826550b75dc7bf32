/*
 * Reads two device facts: the screen width in pixels from the context's display metrics, and the
 * absolute path of the external storage directory.
 */
package com.welbezo.play.util;

import android.content.Context;
import android.os.Environment;

public class DeviceUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Root of the shared external storage.
     */
    public static String getSDCardDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
