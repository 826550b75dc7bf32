package com.welbezo.play.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's square image view is the photo picker's.
 */
public class SquareImageView extends com.welbezo.photopicker.ui.custom.SquareImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
