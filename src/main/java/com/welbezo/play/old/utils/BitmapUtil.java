package com.welbezo.play.old.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares a photo for upload: read, flattened, scaled down, saved as JPEG.
 */
public class BitmapUtil {

    public static Bitmap readBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap painted on white, so that transparent parts stay light in a JPEG.
     */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * The bitmap scaled so that its longer side is at most maxSide; smaller ones stay as they are.
     */
    public static Bitmap scaleImage(Bitmap bitmap, float maxSide) {
        float scale = maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("BitmapUtil", "cannot write " + path, e);
        }
    }
}
