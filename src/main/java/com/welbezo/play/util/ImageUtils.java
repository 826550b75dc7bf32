/*
 * Builds the storage key for an uploaded photo and loads URLs into Fresco drawee views.
 */
package com.welbezo.play.util;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welbezo.play.old.utils.PicUtil;
import com.welbezo.play.old.utils.UserPreference;

public class ImageUtils {


    public static String getUploadImageKey(String path, String token) {

        // The key joins parts in a fixed order. For a 640x480 file uploaded by user 42 at second
        // 1500000000, with a hash prefix "ab12", the result is
        // "user/photo/ab12_1500000000_w_640_h_480_42.jpg".
        int Width = PicUtil.getFileBitmapWidth(path);
        int Height = PicUtil.getFileBitmapHeight(path);
        StringBuilder fileKey = new StringBuilder();
        fileKey.append(Md5Util.md5(path).substring(0, 4));
        String id = UserPreference.getUserID();
        // The time is in whole Unix seconds. The same file uploaded twice by one user within one
        // second therefore gets the same key.
        String seconds = "" + System.currentTimeMillis() / 1000;
        fileKey.append("_");
        fileKey.append(seconds);
        fileKey.append("_w_");
        fileKey.append(Width);
        fileKey.append("_h_");
        fileKey.append(Height);
        fileKey.append("_");
        fileKey.append(id);
        fileKey.append(".jpg");
        return "user/photo/" + fileKey.toString();
    }

    public static void loadImageView(ImageView view, String url){
        // A null or empty url returns at once and leaves the view unchanged. Any ImageView that is
        // not a SimpleDraweeView is also left unchanged.
        if (TextUtils.isEmpty(url)) return;
        if (view instanceof SimpleDraweeView){
            SimpleDraweeView draweeView = (SimpleDraweeView) view;
            draweeView.setImageURI(Uri.parse(url));
        }

    }




}
