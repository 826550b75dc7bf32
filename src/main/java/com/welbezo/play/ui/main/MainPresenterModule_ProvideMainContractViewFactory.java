/*
 * Answers each get() with the view held by MainPresenterModule, so every request yields the same
 * instance. A null from the module throws a NullPointerException with the given message instead of
 * being passed on.
 */
package com.welbezo.play.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenterModule_ProvideMainContractViewFactory implements Factory<MainContract.View> {
  private final MainPresenterModule module;

  public MainPresenterModule_ProvideMainContractViewFactory(MainPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainPresenterModule module) {
    return new MainPresenterModule_ProvideMainContractViewFactory(module);
  }
}
