/*
 * Builds a new PersonalPresenter on every get call. It pulls the repository and the view from
 * their providers, calls the constructor, and then runs the members injector on the result. That
 * injection step is what calls setListeners, so the view is linked to the presenter before the
 * instance is returned.
 */
package com.welbezo.play.ui.personal;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final MembersInjector<PersonalPresenter> personalPresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<PersonalContract.View> viewProvider;

  public PersonalPresenter_Factory(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<PlayRepository> playRepositoryProvider,
      Provider<PersonalContract.View> viewProvider) {
    assert personalPresenterMembersInjector != null;
    this.personalPresenterMembersInjector = personalPresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalPresenter get() {
    // The constructor arguments are resolved first, because member injection can only run on an
    // instance that already exists.
    return MembersInjectors.injectMembers(
        personalPresenterMembersInjector,
        new PersonalPresenter(playRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<PersonalPresenter> create(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<PlayRepository> playRepositoryProvider,
      Provider<PersonalContract.View> viewProvider) {
    return new PersonalPresenter_Factory(
        personalPresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
