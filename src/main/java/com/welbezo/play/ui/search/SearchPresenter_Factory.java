/*
 * Dagger factory that builds a SearchPresenter from the repository and view providers and then
 * runs member injection on it.
 */
package com.welbezo.play.ui.search;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<SearchContract.View> viewProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<PlayRepository> playRepositoryProvider,
      Provider<SearchContract.View> viewProvider) {
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchPresenter get() {
    // A fresh presenter is built on each call; member injection then runs the injected
    // setListeners method, which registers it with the view.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector,
        new SearchPresenter(playRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<PlayRepository> playRepositoryProvider,
      Provider<SearchContract.View> viewProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
