/*
 * Performs the presenter's method injection: injectMembers rejects a null instance and then calls
 * setListeners, while injectSetListeners calls it without that check.
 */
package com.welbezo.play.ui.postdetail;

import dagger.MembersInjector;

public final class PostDetailPresenter_MembersInjector implements MembersInjector<PostDetailPresenter> {  public static MembersInjector<PostDetailPresenter> create() {
        return new PostDetailPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(PostDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.setListeners();
    }

    public static void injectSetListeners(PostDetailPresenter instance) {
        instance.setListeners();
    }
}
