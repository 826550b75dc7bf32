/*
 * Dagger factory that builds a ToyPresenter on each get() from the repository and view providers.
 * Then it runs the members injector on the new object, which calls setListeners, so the view
 * receives setPresenter before get() returns. The constructor's asserts check the three arguments
 * only when assertions are enabled.
 */
package com.welbezo.play.ui.discover.toy;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToyPresenter_Factory implements Factory<ToyPresenter> {
  private final MembersInjector<ToyPresenter> toyPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<ToyContract.View> viewProvider;

  public ToyPresenter_Factory(MembersInjector<ToyPresenter> toyPresenterMembersInjector, Provider<PlayRepository> playRepositoryProvider, Provider<ToyContract.View> viewProvider) {  
    assert toyPresenterMembersInjector != null;
    this.toyPresenterMembersInjector = toyPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override 
  public ToyPresenter get() {  
    // Construction comes first, then member injection, so setListeners always sees a fully
    // constructed presenter whose view is already set.
    return MembersInjectors.injectMembers(toyPresenterMembersInjector, new ToyPresenter(playRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<ToyPresenter> create(MembersInjector<ToyPresenter> toyPresenterMembersInjector, Provider<PlayRepository> playRepositoryProvider, Provider<ToyContract.View> viewProvider) {  
    return new ToyPresenter_Factory(toyPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
