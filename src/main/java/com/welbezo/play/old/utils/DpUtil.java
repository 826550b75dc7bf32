package com.welbezo.play.old.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DpUtil {

    /**
     * Convert dp to pixel
     *
     * @param context
     * @param dp
     * @return pixel value
     */
    public static int dpToPixel(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Negative values pass through unscaled. At density 2.0, 5 dp gives 10 px.
        return dp >= 0 ? Math.round(dp * displayMetrics.density) : dp;
    }

    /**
     * Convert pixel to dp
     *
     * @param context
     * @param pixel
     * @return dp value
     */
    public static int pixelToDp(Context context, int pixel) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounding loses precision: at density 1.5, 5 px gives 3 dp.
        return pixel >= 0 ? Math.round(pixel / displayMetrics.density) : pixel;
    }
}
