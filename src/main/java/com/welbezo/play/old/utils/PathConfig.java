/*
 * Resolves the app's working directories for camera output, uploads, saved media and avatar
 * editing, each built on a cache root chosen by getCacheDir. Each getter creates its folder
 * through FileUtil.ensureDir and then checks that it exists. When creation fails it falls back to
 * a less specific folder, so callers get a path rather than an error. getHeadImageEditDir neither
 * creates nor checks its folder.
 */
package com.welbezo.play.old.utils;

import android.content.Context;

import com.welbezo.photopicker.util.FileUtil;
import com.welbezo.play.util.DeviceUtil;

import java.io.File;

public class PathConfig {

    /**
     * Prefers the external cache directory, which is null when shared storage is unavailable, and
     * otherwise uses the internal cache. The internal path is returned without checking whether
     * ensureDir succeeded.
     */
    public static String getCacheDir(Context context) {

        File file = context.getExternalCacheDir();
        String sdCardDir;
        if (file != null) {
            sdCardDir = file.getAbsolutePath();

            FileUtil.ensureDir(sdCardDir);
            if (FileUtil.isDirExist(sdCardDir)) {
                return sdCardDir;
            }

        }
        sdCardDir = context.getCacheDir().getAbsolutePath();

        FileUtil.ensureDir(sdCardDir);

        return sdCardDir;
    }

    private static final String CAMERA_OUTPUT_DIR_NAME = "camera";

    /**
     * Falls back to the cache root when the camera subfolder cannot be created, so captures then
     * land directly in the cache root.
     */
    public static final String getCameraOutputDir(Context context) {
        String output_dir = getCacheDir(context) + "/" + CAMERA_OUTPUT_DIR_NAME;
        FileUtil.ensureDir(output_dir);
        if (!FileUtil.isDirExist(output_dir)) {
            output_dir = getCacheDir(context);
        }
        return output_dir;
    }

    private static final String CAMERA_OUTPUT_PIC_NAME = "pic.jpg";

    /**
     * Returns the same file name on every call, so each capture written here replaces the previous
     * one.
     */
    public static final String getCameraOutputPicPath(Context context) {
        return getCameraOutputDir(context) + "/" + CAMERA_OUTPUT_PIC_NAME;
    }

    /**
     * The extension is always appended; for the name "crop" this gives the camera folder plus
     * "/crop.jpg".
     */
    public static final String getImageOutputPath(Context context, String name) {
        return getCameraOutputDir(context) + "/" + name + ".jpg";
    }

    private static final String MEDIA_UPLOAD_DIR = "upload";

    public static final String getMediaUploadDir(Context context) {
        String backDir = getCacheDir(context) + "/" + MEDIA_UPLOAD_DIR;
        FileUtil.ensureDir(backDir);
        if (!FileUtil.isDirExist(backDir)) {
            backDir = getCacheDir(context);
        }
        return backDir;
    }

    private static final String MEDIA_SAVE_DIR = "save";

    /**
     * Tries a DCIM subfolder on shared storage first, then a save folder under the cache root,
     * then the cache root itself.
     */
    public static final String getMediaSaveDir(Context context) {
        String photoDir = DeviceUtil.getSDCardDir() + "/DCIM/PinGo";
        FileUtil.ensureDir(photoDir);
        if (!FileUtil.isDirExist(photoDir)) {
            photoDir = getCacheDir(context) + "/" + MEDIA_SAVE_DIR;
            FileUtil.ensureDir(photoDir);
            if (!FileUtil.isDirExist(photoDir)) {
                photoDir = getCacheDir(context);
            }
        }
        return photoDir;
    }

    private static final String HEAD_IMAGE_EDIT_DIR = "head_image_edit";

    /**
     * Only builds the path; the folder is not created here, so callers must create it before
     * writing.
     */
    public static final String getHeadImageEditDir(Context context) {
        return getCacheDir(context) + "/" + HEAD_IMAGE_EDIT_DIR;
    }

}
