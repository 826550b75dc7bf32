/*
 * Creates a PostDetailPresenter from the repository and view providers, then runs the members
 * injector on it so setListeners has linked the view before the instance is returned. Each get
 * builds a new presenter with fresh provider lookups.
 */
package com.welbezo.play.ui.postdetail;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostDetailPresenter_Factory implements Factory<PostDetailPresenter> {
    private final MembersInjector<PostDetailPresenter> postDetailPresenterMembersInjector;
    private final Provider<PlayRepository> playRepositoryProvider;
    private final Provider<PostDetailContract.View> viewProvider;

    public PostDetailPresenter_Factory(
            MembersInjector<PostDetailPresenter> postDetailPresenterMembersInjector,
            Provider<PlayRepository> playRepositoryProvider,
            Provider<PostDetailContract.View> viewProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument surfaces
        // later, when get calls it.
        assert postDetailPresenterMembersInjector != null;
        this.postDetailPresenterMembersInjector = postDetailPresenterMembersInjector;
        assert playRepositoryProvider != null;
        this.playRepositoryProvider = playRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PostDetailPresenter get() {
        // The constructor must run before member injection because setListeners calls
        // mView.setPresenter, which needs the view stored in the constructor.
        return MembersInjectors.injectMembers(
                postDetailPresenterMembersInjector,
                new PostDetailPresenter(playRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<PostDetailPresenter> create(
            MembersInjector<PostDetailPresenter> postDetailPresenterMembersInjector,
            Provider<PlayRepository> playRepositoryProvider,
            Provider<PostDetailContract.View> viewProvider) {
        return new PostDetailPresenter_Factory(
                postDetailPresenterMembersInjector, playRepositoryProvider, viewProvider);
    }
}
