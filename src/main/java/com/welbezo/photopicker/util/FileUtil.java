package com.welbezo.photopicker.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for picked and saved pictures.
 */
public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * The last segment of path, e.g. "a.jpg" for "/sdcard/DCIM/a.jpg".
     */
    public static String getFileNameFormPath(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The file path behind uri: a file uri's own path; for a content uri the file the media store
     * names, else a copy of its content in the cache. Null when it can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no file column for " + uri, e);
        }
        File copy = new File(getImagePath(context));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
    }

    /**
     * A new file path in the app's cache for a picture.
     */
    public static String getImagePath(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "img_" + System.nanoTime() + ".jpg").getPath();
    }

    public static void ensureDir(String path) {
        new File(path).mkdirs();
    }

    public static boolean isDirExist(String path) {
        return new File(path).isDirectory();
    }
}
