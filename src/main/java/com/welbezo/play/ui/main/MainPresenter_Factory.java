/*
 * Dagger factory that builds a new MainPresenter on each get call and caches nothing. It takes the
 * repository and the view from their providers, passes them to the constructor, and then runs the
 * members injector on the new object, so the presenter's injected method has run before get
 * returns. The static create method only wraps the three providers.
 */
package com.welbezo.play.ui.main;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<MainContract.View> viewProvider;
  
  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<MainContract.View> viewProvider) {  
    // Each dependency must be non-null, but these asserts check that only when assertions are
    // enabled.
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {  
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(
            playRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<MainContract.View> viewProvider) {  
    return new MainPresenter_Factory(mainPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
