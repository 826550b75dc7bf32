package com.welbezo.photopicker.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose last child, the bottom view, slides down out of it and back.
 */
public class TranslateFrameLayout extends FrameLayout {

    public TranslateFrameLayout(Context context) {
        super(context);
    }

    public TranslateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides the bottom view out when it shows, and back in when it is out.
     */
    public void dismissOrShowBottomView() {
        View bottomView = getChildAt(getChildCount() - 1);
        boolean shown = bottomView.getTranslationY() == 0;
        bottomView.animate().translationY(shown ? bottomView.getHeight() : 0).setDuration(200);
    }
}
