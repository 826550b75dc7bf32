/*
 * Builds ToyDetailPresenter for Dagger. On each call, get asks the repository and view providers
 * for values, constructs the presenter, then runs the members injector on it, which calls
 * setListeners. The static create only wraps the three dependencies.
 */
package com.welbezo.play.ui.toydetail;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToyDetailPresenter_Factory implements Factory<ToyDetailPresenter> {
  private final MembersInjector<ToyDetailPresenter> toyDetailPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<ToyDetailContract.View> viewProvider;

  public ToyDetailPresenter_Factory(MembersInjector<ToyDetailPresenter> toyDetailPresenterMembersInjector, Provider<PlayRepository> playRepositoryProvider, Provider<ToyDetailContract.View> viewProvider) {
    assert toyDetailPresenterMembersInjector != null;
    this.toyDetailPresenterMembersInjector = toyDetailPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ToyDetailPresenter get() {
    // Construction comes before member injection, so setListeners sees mView already assigned.
    // injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(toyDetailPresenterMembersInjector, new ToyDetailPresenter(playRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<ToyDetailPresenter> create(MembersInjector<ToyDetailPresenter> toyDetailPresenterMembersInjector, Provider<PlayRepository> playRepositoryProvider, Provider<ToyDetailContract.View> viewProvider) {  
    return new ToyDetailPresenter_Factory(toyDetailPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
