/*
 * Reads the per-app heap limits that ActivityManager reports for this device, in megabytes: the
 * normal limit, and the larger one given to apps that request a large heap.
 */
package com.welbezo.play.old.utils;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {

    /**
     * 获取当前App可用内存
     * 注意：每个设备的可用内存是不一样的
     */
    public static int getAppMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getMemoryClass();// 获取当前App可用内存，单位为M
    }

    /**
     * 获取当前app的最大可用内存
     */
    public static int getLargerAppMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getLargeMemoryClass();// 获取当前App的最大可用内存，单位为M
    }
}
