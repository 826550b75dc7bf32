/*
 * Sets its own height from an estimate of how many lines its text needs on the screen. onMeasure
 * keeps the measured width and sets the height to the line count times the font's
 * descent-to-ascent height, plus the compound top and bottom padding. The width left for text is
 * the screen width less the parent's side padding, this view's side padding, the measured widths
 * of siblings in a horizontal LinearLayout, and the amount set by setParentPaddingWidth.
 */
package com.welbezo.play.ui.custom;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbezo.play.util.DeviceUtil;

public class CustomTextView  extends TextView {
    private Context context;


    /**
     * Extra pixels taken off the width available for text. It is 0 until set.
     */
    private float parentPaddingWidth = 0;

    public CustomTextView(Context context) {
        super(context, null, 0);
        this.context = context;
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    /**
     * Read only during onMeasure, so a new value applies at the next measure pass.
     */
    public void setParentPaddingWidth(float w){
        parentPaddingWidth = w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        // getLayout is null until the text has been laid out. In that case the height from
        // super.onMeasure stays.
        if(layout != null){
            int height = (int)getMaxLineHeight(getText().toString()) + getCompoundPaddingTop() + getCompoundPaddingBottom();
            int width = getMeasuredWidth();
            setMeasuredDimension(width, height);
        }
    }

    private float getMaxLineHeight(String text){
        float screenW = DeviceUtil.getScreenWidth(getContext());
        // The parent is cast to ViewGroup, so the view must have a ViewGroup parent when it is
        // measured.
        float paddingLeft = ((ViewGroup)getParent()).getPaddingLeft();
        float paddingRight = ((ViewGroup)getParent()).getPaddingRight();
        float otherChildWidth = 0;
        if(getParent() instanceof LinearLayout){
            int orientation = ((LinearLayout)getParent()).getOrientation();
            if(orientation == LinearLayout.HORIZONTAL) {
                LinearLayout parent = (LinearLayout) getParent();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    // Siblings count with their width from their last measure, which is 0 if they
                    // have not been measured yet.
                    if (!parent.getChildAt(i).equals(this)) {
                        otherChildWidth += parent.getChildAt(i).getMeasuredWidth();
                    }
                }
            }
        }
        float paddingSelfWidth = getPaddingLeft() + getPaddingRight();
        float textContentLength = getPaint().measureText(text);

        // Example: 500 px of text over 200 px available gives ceil(2.5) = 3 lines. Empty text
        // gives 0 lines, so only the padding remains. The layout's own line count, which counts line
        // breaks and words that wrap early, is the least.
        int line = Math.max(getLayout().getLineCount(), (int) Math.ceil(textContentLength / (screenW - paddingLeft - paddingRight - paddingSelfWidth - otherChildWidth - parentPaddingWidth)));
        // Ascent is negative, so descent minus ascent is the full height of one line without extra
        // line spacing.
        return (getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent) * line;

    }
}
