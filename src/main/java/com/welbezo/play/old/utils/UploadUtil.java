package com.welbezo.play.old.utils;

import android.util.Log;

import com.welbezo.play.old.http.HostConfig;
import com.welbezo.play.util.ImageUtils;
import com.welbezo.play.util.QiniuUtil;

/**
 * Uploads one image with an upload token and answers its URL on the image host.
 */
public class UploadUtil {

    private static final String IMAGE_HOST = HostConfig.server("http://img.cdn.example/");

    public interface OnImageUploadListener {
        /**
         * Called on the main thread with the stored image's URL, or with null when the upload
         * failed.
         */
        void onUploadComplete(String imageUrl);
    }

    public static void startUpLoad(String path, String token, final OnImageUploadListener listener) {
        QiniuUtil.uploadFile(path, ImageUtils.getUploadImageKey(path, token), token)
                .subscribe(key -> listener.onUploadComplete(IMAGE_HOST + key),
                        error -> {
                            Log.e("UploadUtil", "upload of " + path + " failed", error);
                            listener.onUploadComplete(null);
                        });
    }
}
