/*
 * Loads an image from a URL or a File into an ImageView with Picasso. While the image loads, a
 * placeholder is shown. The image is then scaled to fit inside the view's bounds without cropping.
 */
package com.welbezo.play.util;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.welbezo.play.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoUtil {

    private static final String TAG = PicassoUtil.class.getSimpleName();

    public static void display(String url, ImageView imageView){
        // An empty url is logged and loaded as null, which shows the placeholder: Picasso rejects
        // an empty path.
        if (TextUtils.isEmpty(url)){
            Log.e(TAG, "display: error the url is empty");
            url = null;
        }
        // fit() waits until the view has been measured and resizes the image to the view's size.
        // centerInside() then keeps the whole image visible, leaving empty space rather than
        // cropping.
        Picasso.with(imageView.getContext())
                .load(url)
                .placeholder(R.color.light_gray_background_color)
                .fit()
                .centerInside()
                .into(imageView);
    }

    /**
     * Works like the two-argument version, but the caller chooses the placeholder drawable instead
     * of the fixed light gray colour.
     */
    public static void display(String url, ImageView imageView, @DrawableRes int placeHolderId){
        if (TextUtils.isEmpty(url)){
            Log.e(TAG, "display: error the url is empty");
            url = null;
        }
        Picasso.with(imageView.getContext())
                .load(url)
                .placeholder(placeHolderId)
                .fit()
                .centerInside()
                .into(imageView);
    }

    public static void display(File file, ImageView imageView) {
        // A null file is only logged. There is no early return, so null is still passed to load()
        // and the request is built as usual.
        if (file == null){
            Log.e(TAG, "display: error the file is null");
        }
        Picasso.with(imageView.getContext())
                .load(file)
                .placeholder(R.color.light_gray_background_color)
                .fit()
                .centerInside()
                .into(imageView);
    }
}
