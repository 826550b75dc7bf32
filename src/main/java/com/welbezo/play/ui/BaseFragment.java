package com.welbezo.play.ui;

import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Base of the app's fragments. Errors that a screen does not handle itself are logged.
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    public void handleError(Throwable throwable) {
        Log.e(TAG, "handleError: " + throwable.getMessage(), throwable);
    }
}
