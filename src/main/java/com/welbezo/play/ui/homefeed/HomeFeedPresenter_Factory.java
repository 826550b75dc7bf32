/*
 * Builds a new HomeFeedPresenter on each get. It pulls the repository and view from their
 * providers, calls the constructor, then passes the instance to the members injector, which calls
 * setListeners, so the view receives the presenter only after construction. The static create
 * wraps the same three dependencies.
 */
package com.welbezo.play.ui.homefeed;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFeedPresenter_Factory implements Factory<HomeFeedPresenter> {
  private final MembersInjector<HomeFeedPresenter> homeFeedPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<HomeFeedContract.View> homeFeedViewProvider;
  
  public HomeFeedPresenter_Factory(
      MembersInjector<HomeFeedPresenter> homeFeedPresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<HomeFeedContract.View> homeFeedViewProvider) {  
    // These asserts reject null dependencies only when Java assertions are enabled; otherwise a
    // null provider fails with NullPointerException in get.
    assert homeFeedPresenterMembersInjector != null;
    this.homeFeedPresenterMembersInjector = homeFeedPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert homeFeedViewProvider != null;
    this.homeFeedViewProvider = homeFeedViewProvider;
  }

  @Override 
  public HomeFeedPresenter get() {  
    // injectMembers runs the injector on the new instance and returns that same instance, so the
    // caller gets a presenter already registered with its view.
    return MembersInjectors.injectMembers(
        homeFeedPresenterMembersInjector, 
        new HomeFeedPresenter(playRepositoryProvider.get(), homeFeedViewProvider.get()));
  }

  public static Factory<HomeFeedPresenter> create(
      MembersInjector<HomeFeedPresenter> homeFeedPresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<HomeFeedContract.View> homeFeedViewProvider) {  
    return new HomeFeedPresenter_Factory(
        homeFeedPresenterMembersInjector, playRepositoryProvider, homeFeedViewProvider);
  }
}
