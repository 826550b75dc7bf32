package com.welbezo.play.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.welbezo.play.old.utils.DipPixelUtil;

/**
 * The header that SwipeToLoadLayout shows above its list while it is pulled down or refreshing.
 */
public class RefreshHeaderView extends TextView {

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight(DipPixelUtil.dip2px(context, 48));
        setText("下拉刷新");
    }
}
