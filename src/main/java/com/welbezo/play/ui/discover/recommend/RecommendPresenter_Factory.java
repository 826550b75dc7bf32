/*
 * Builds a new RecommendPresenter on every get(). It takes a PlayRepository and a view from their
 * providers, calls the constructor, then runs the members injector on the instance before
 * returning it. That second step calls setListeners, which links the view to the presenter.
 * Nothing is cached, so two get() calls give two presenters, each registering itself with the
 * view.
 */
package com.welbezo.play.ui.discover.recommend;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> recommendPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<RecommendContract.View> viewProvider;

  /**
   * All three providers must be non-null. The checks are asserts, so they only run when assertions
   * are enabled.
   */
  public RecommendPresenter_Factory(
      MembersInjector<RecommendPresenter> recommendPresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<RecommendContract.View> viewProvider) {  
    assert recommendPresenterMembersInjector != null;
    this.recommendPresenterMembersInjector = recommendPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecommendPresenter get() {  
    return MembersInjectors.injectMembers(
        recommendPresenterMembersInjector,
        new RecommendPresenter(playRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> recommendPresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<RecommendContract.View> viewProvider) {  
    return new RecommendPresenter_Factory(
        recommendPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
