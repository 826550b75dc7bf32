/*
 * Builds a new UserDetailPresenter on each get call. It takes the repository and view from their
 * providers and calls the constructor. It then runs the members injector on the new object, which
 * calls setListeners, so the view is bound to the presenter before get returns. The static create
 * method just calls the constructor.
 */
package com.welbezo.play.ui.userdetail;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDetailPresenter_Factory implements Factory<UserDetailPresenter> {
    private final MembersInjector<UserDetailPresenter> userDetailPresenterMembersInjector;
    private final Provider<PlayRepository> playRepositoryProvider;
    private final Provider<UserDetailContract.View> viewProvider;

    public UserDetailPresenter_Factory(
            MembersInjector<UserDetailPresenter> userDetailPresenterMembersInjector,
            Provider<PlayRepository> playRepositoryProvider,
            Provider<UserDetailContract.View> viewProvider) {
        assert userDetailPresenterMembersInjector != null;
        this.userDetailPresenterMembersInjector = userDetailPresenterMembersInjector;
        assert playRepositoryProvider != null;
        this.playRepositoryProvider = playRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public UserDetailPresenter get() {
        // Member injection has to come after construction. MembersInjectors.injectMembers returns
        // the same instance, so callers receive a presenter that is already set on its view.
        return MembersInjectors.injectMembers(
                userDetailPresenterMembersInjector,
                new UserDetailPresenter(playRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<UserDetailPresenter> create(
            MembersInjector<UserDetailPresenter> userDetailPresenterMembersInjector,
            Provider<PlayRepository> playRepositoryProvider,
            Provider<UserDetailContract.View> viewProvider) {
        return new UserDetailPresenter_Factory(userDetailPresenterMembersInjector, playRepositoryProvider, viewProvider);
    }
}
