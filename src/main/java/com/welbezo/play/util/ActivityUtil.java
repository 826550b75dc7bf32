/*
 * Adds a fragment to a container view in one FragmentManager transaction. commit() runs
 * asynchronously, so the fragment is attached on a later main-thread pass.
 */
package com.welbezo.play.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ActivityUtil {

    /**
     * Adds fragment into the container with id frameId.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment,
                                             int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
