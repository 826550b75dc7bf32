/*
 * Creates DisplayPhotoPresenter instances on demand. `get` asks each provider for a repository and
 * a view, passes them to the constructor, then runs the members injector on the new object, which
 * calls `setListeners`. Nothing is cached, so every `get` yields a separate presenter and pulls
 * fresh values from both providers.
 */
package com.welbezo.play.ui.displayphoto;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DisplayPhotoPresenter_Factory implements Factory<DisplayPhotoPresenter> {
  private final MembersInjector<DisplayPhotoPresenter> displayPhotoPresenterMembersInjector;

  private final Provider<PlayRepository> playRepositoryProvider;

  private final Provider<DisplayPhotoContract.View> viewProvider;

  
  /**
   * These null checks fire only when the JVM runs with assertions enabled; otherwise a null
   * provider surfaces as a NullPointerException in `get`.
   */
  public DisplayPhotoPresenter_Factory(MembersInjector<DisplayPhotoPresenter> displayPhotoPresenterMembersInjector, Provider<PlayRepository> playRepositoryProvider, Provider<DisplayPhotoContract.View> viewProvider) {  
    assert displayPhotoPresenterMembersInjector != null;
    this.displayPhotoPresenterMembersInjector = displayPhotoPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static Factory<DisplayPhotoPresenter> create(MembersInjector<DisplayPhotoPresenter> displayPhotoPresenterMembersInjector, Provider<PlayRepository> playRepositoryProvider, Provider<DisplayPhotoContract.View> viewProvider) {  
      return new DisplayPhotoPresenter_Factory(displayPhotoPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }

  @Override
  public DisplayPhotoPresenter get() {  
    // Construction must come before method injection, because `setListeners` uses the view set by
    // the constructor. `MembersInjectors.injectMembers` returns the same instance after injecting
    // it.
    return MembersInjectors.injectMembers(
      displayPhotoPresenterMembersInjector, new DisplayPhotoPresenter(playRepositoryProvider.get(), viewProvider.get())    );
  }
}
