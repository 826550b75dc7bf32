/*
 * Converts between int flags and booleans: any nonzero int is true.
 */
package com.welbezo.play.old.utils;

public class BoolUtil {

    public static boolean int2bool(int value) {
        return (value != 0);
    }

    public static int bool2int(boolean value) {
        return (value ? 1 : 0);
    }
}
