/*
 * Builds a WebPresenter from two providers, then runs the given members injector on it before
 * returning it.
 */
package com.welbezo.play.ui.discover.bannerweb;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final MembersInjector<WebPresenter> webPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<WebContract.View> viewProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<PlayRepository> playRepositoryProvider,
      Provider<WebContract.View> viewProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert webPresenterMembersInjector != null;
    this.webPresenterMembersInjector = webPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WebPresenter get() {
    // Each call to get takes fresh values from both providers and creates a new presenter, so
    // nothing here shares one instance between callers; the injector step is what calls
    // setListeners when it is a WebPresenter_MembersInjector.
    return MembersInjectors.injectMembers(
        webPresenterMembersInjector,
        new WebPresenter(playRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WebPresenter> create(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<PlayRepository> playRepositoryProvider,
      Provider<WebContract.View> viewProvider) {
    return new WebPresenter_Factory(
        webPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
