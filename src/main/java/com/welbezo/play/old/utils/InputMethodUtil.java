/*
 * Shows or hides the soft keyboard through the system InputMethodManager; showing targets a view,
 * while hiding targets the window that view is attached to.
 */
package com.welbezo.play.old.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil {

    /**
     * Opens the soft keyboard for view, which should hold the focus.
     */
    public static void showInput(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hiddenInput(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token, so any attached view of that window will do; flags of 0 put no
        // restriction on hiding.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
