/*
 * Fills PersonalFragment's mPresenter from a presenter provider. injectMembers rejects a null
 * fragment and asks the provider for a presenter on every call. The static injectMPresenter does
 * the same assignment without the null check. The constructor's assert checks for a null provider
 * only when Java assertions are enabled.
 */
package com.welbezo.play.ui.personal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
    private final Provider<PersonalPresenter> mPresenterProvider;

    public PersonalFragment_MembersInjector(Provider<PersonalPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(PersonalFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment works because mPresenter is package-private and this class is in the
        // same package.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<PersonalFragment> create(Provider<PersonalPresenter> mPresenterProvider) {
        return new PersonalFragment_MembersInjector(mPresenterProvider);
    }

    /**
     * Unlike injectMembers, a null instance here fails only when the field is assigned, with a
     * plain NullPointerException.
     */
    public static void injectMPresenter(PersonalFragment instance, Provider<PersonalPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
