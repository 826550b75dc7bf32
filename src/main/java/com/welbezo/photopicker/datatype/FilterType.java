/*
 * Builds the filter list anew on every call. Each entry pairs a display name and a sample drawable
 * with a freshly made GPUImage filter, so two calls never share filter objects.
 */
package com.welbezo.photopicker.datatype;

import android.content.Context;

import com.welbezo.photopicker.photopicker.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * The filters offered on the process screen. The first, "原始", leaves the photo as it is.
 */
public class FilterType {

    /**
     * The index order is the order shown. Index 0 is the unchanged photo, then grayscale, sepia
     * and colour inversion.
     */
    public static List<Filter> obtainAllFilter(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("原始", R.drawable.poiphoto_filter_original, new GPUImageFilter()));
        filters.add(new Filter("黑白", R.drawable.poiphoto_filter_grayscale, new GPUImageGrayscaleFilter()));
        filters.add(new Filter("怀旧", R.drawable.poiphoto_filter_sepia, new GPUImageSepiaFilter()));
        filters.add(new Filter("反色", R.drawable.poiphoto_filter_invert, new GPUImageColorInvertFilter()));
        return filters;
    }
}
