package com.welbezo.play.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.welbezo.play.old.utils.DipPixelUtil;

/**
 * The footer that SwipeToLoadLayout shows below its list while it is pulled up or loading more.
 */
public class LoadMoreFooterView extends TextView {

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight(DipPixelUtil.dip2px(context, 48));
        setText("加载更多");
    }
}
