package com.welbezo.play.old.utils;

import java.io.File;

/**
 * Directory helpers for PathConfig.
 */
public class FileUtil {

    /**
     * Creates the directory and its parents when missing; failing to do so is left to
     * isDirExist to tell.
     */
    public static void ensureDir(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    public static boolean isDirExist(String path) {
        return new File(path).isDirectory();
    }
}
