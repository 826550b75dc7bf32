/*
 * Runs the presenter's method injection. injectMembers rejects a null instance with a
 * NullPointerException and then calls setListeners. injectSetListeners makes the same call without
 * the null check.
 */
package com.welbezo.play.ui.userdetail;

import dagger.MembersInjector;

public final class UserDetailPresenter_MembersInjector
        implements MembersInjector<UserDetailPresenter> {
    @Override
    public void injectMembers(UserDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.setListeners();
    }

    public static MembersInjector<UserDetailPresenter> create() {
        return new UserDetailPresenter_MembersInjector();
    }

    public static void injectSetListeners(UserDetailPresenter instance) {
        instance.setListeners();
    }
}
