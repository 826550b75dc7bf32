package com.welbezo.photopicker.datatype;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * One filter as the filter list shows it: its name, its sample image and the filter it applies.
 */
public class Filter {

    private final String mFilterName;
    private final int mEffectResId;
    private final GPUImageFilter mImageFilter;

    public Filter(String filterName, int effectResId, GPUImageFilter imageFilter) {
        mFilterName = filterName;
        mEffectResId = effectResId;
        mImageFilter = imageFilter;
    }

    public String getFilterName() {
        return mFilterName;
    }

    public int getEffectResId() {
        return mEffectResId;
    }

    public GPUImageFilter getImageFilter() {
        return mImageFilter;
    }
}
