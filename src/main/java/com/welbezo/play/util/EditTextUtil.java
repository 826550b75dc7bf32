/*
 * Static helpers for an EditText: they show or hide the soft keyboard through the system
 * InputMethodManager. One helper also keeps a parent container from taking over touch gestures on
 * a view while a finger is down.
 */
package com.welbezo.play.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtil {

    // 隐藏键盘
    public static void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // 显示键盘
    public static void showSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is taken first because the input method opens a keyboard only for the focused
        // view. SHOW_IMPLICIT marks the request as not asked for directly by the user.
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    // Let ScrollView work with EditText
    public static void stopParentScroll(View view){
        view.setOnTouchListener((v, event) -> {
            // This runs on every touch event, starting with the down, so the parent cannot steal
            // the gesture. Only ACTION_UP hands interception back. Returning false leaves the
            // view's own touch handling in place.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });
    }
}
