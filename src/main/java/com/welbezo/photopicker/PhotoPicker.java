package com.welbezo.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.welbezo.photopicker.ui.PickActivity;

/**
 * Lets the user choose photos and filter them. The caller's onActivityResult then gets
 * REQUEST_CODE and, with RESULT_OK, the resulting file paths under "paths".
 */
public class PhotoPicker {

    public static final int REQUEST_CODE = 94;

    private int mMaxCount = Integer.MAX_VALUE;

    public static PhotoPicker newInstance() {
        return new PhotoPicker();
    }

    /**
     * At most this many of the chosen photos are kept.
     */
    public PhotoPicker setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public void pick(Activity activity) {
        Intent intent = new Intent(activity, PickActivity.class);
        intent.putExtra(PickActivity.INTENT_KEY_MAX_COUNT, mMaxCount);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
