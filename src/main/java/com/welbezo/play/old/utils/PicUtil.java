package com.welbezo.play.old.utils;

import android.graphics.BitmapFactory;

/**
 * The size of an image file, read from its header without decoding it (-1 when unreadable).
 */
public class PicUtil {

    public static int getFileBitmapWidth(String path) {
        return bounds(path).outWidth;
    }

    public static int getFileBitmapHeight(String path) {
        return bounds(path).outHeight;
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
