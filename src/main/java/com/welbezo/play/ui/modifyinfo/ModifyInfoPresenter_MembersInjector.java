/*
 * Finishes a constructed ModifyInfoPresenter by calling its setListeners method. Both
 * injectMembers and the static injectSetListeners do this, but only injectMembers rejects a null
 * instance with a NullPointerException.
 */
package com.welbezo.play.ui.modifyinfo;

import dagger.MembersInjector;

public final class ModifyInfoPresenter_MembersInjector implements MembersInjector<ModifyInfoPresenter> {
    @Override
    public void injectMembers(ModifyInfoPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs once per injection, after the presenter's constructor has returned.
        instance.setListeners();
    }

    public static MembersInjector<ModifyInfoPresenter> create() {
        return new ModifyInfoPresenter_MembersInjector();
    }

    public static void injectSetListeners(ModifyInfoPresenter instance) {
        instance.setListeners();
    }
}
