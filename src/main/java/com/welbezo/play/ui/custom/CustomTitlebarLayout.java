package com.welbezo.play.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbezo.play.R;

/**
 * Title bar: a back button on the left (id left_text), a title text or image in the middle and an
 * action on the right (id right_text) that shows once it is given a text or an image.
 */
public class CustomTitlebarLayout extends RelativeLayout {

    private TextView mLeftText;
    private TextView mTitleText;
    private ImageView mTitleImage;
    private TextView mRightText;

    public CustomTitlebarLayout(Context context) {
        this(context, null);
    }

    public CustomTitlebarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_titlebar, this);
        mLeftText = (TextView) findViewById(R.id.left_text);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleImage = (ImageView) findViewById(R.id.title_image);
        mRightText = (TextView) findViewById(R.id.right_text);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
        mTitleText.setVisibility(VISIBLE);
        mTitleImage.setVisibility(GONE);
    }

    /**
     * Shows the image in place of the title text.
     */
    public void setTitleImageResource(int resId) {
        mTitleImage.setImageResource(resId);
        mTitleImage.setVisibility(VISIBLE);
        mTitleText.setVisibility(GONE);
    }

    public void setLeftGone() {
        mLeftText.setVisibility(GONE);
    }

    /**
     * Shows the image in place of the left button's text.
     */
    public void setLeftImageResource(int resId) {
        mLeftText.setText(null);
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setOnLeftListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text) {
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
    }

    /**
     * Shows the image in place of the right button's text.
     */
    public void setRightImageResource(int resId) {
        mRightText.setText(null);
        mRightText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mRightText.setVisibility(VISIBLE);
    }

    public void setOnRightListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }
}
