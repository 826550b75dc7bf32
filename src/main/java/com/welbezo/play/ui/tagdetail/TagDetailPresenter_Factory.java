/*
 * Builds a TagDetailPresenter for Dagger. get() takes a repository and a view from their
 * providers, passes them to the constructor, then runs the members injector on the new object,
 * which calls setListeners so the view receives the presenter. Each get() creates a new presenter.
 */
package com.welbezo.play.ui.tagdetail;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TagDetailPresenter_Factory implements Factory<TagDetailPresenter> {
  private final MembersInjector<TagDetailPresenter> tagDetailPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<TagDetailContract.View> viewProvider;

  public TagDetailPresenter_Factory(
      MembersInjector<TagDetailPresenter> tagDetailPresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<TagDetailContract.View> viewProvider) {  
    // These asserts act only with JVM assertions enabled. Otherwise a null provider shows up later
    // as a NullPointerException in get().
    assert tagDetailPresenterMembersInjector != null;
    this.tagDetailPresenterMembersInjector = tagDetailPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TagDetailPresenter get() {  
    // The constructor must finish before injectMembers runs, because setListeners uses the mView
    // that the constructor assigns.
    return MembersInjectors.injectMembers(
        tagDetailPresenterMembersInjector, new TagDetailPresenter(
            playRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<TagDetailPresenter> create(
      MembersInjector<TagDetailPresenter> tagDetailPresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<TagDetailContract.View> viewProvider) {  
    return new TagDetailPresenter_Factory(
        tagDetailPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
