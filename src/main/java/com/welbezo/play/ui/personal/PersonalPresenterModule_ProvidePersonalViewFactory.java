/*
 * Wraps PersonalPresenterModule as a Factory that hands out the module's stored view on each get
 * call.
 */
package com.welbezo.play.ui.personal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalPresenterModule_ProvidePersonalViewFactory implements
    Factory<PersonalContract.View> {
  private final PersonalPresenterModule module;

  public PersonalPresenterModule_ProvidePersonalViewFactory(PersonalPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // instead of reaching the presenter's constructor.
    return Preconditions.checkNotNull(
        module.providePersonalView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalContract.View> create(PersonalPresenterModule module) {
    return new PersonalPresenterModule_ProvidePersonalViewFactory(module);
  }
}
