/*
 * Dagger factory that returns the module's view on every get(). A null from provideToyView makes
 * get() throw instead of returning null.
 */
package com.welbezo.play.ui.discover.toy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToyPresenterModule_ProvideToyViewFactory implements Factory<ToyContract.View> {
  private final ToyPresenterModule module;

  public ToyPresenterModule_ProvideToyViewFactory(ToyPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public ToyContract.View get() {  
    // Preconditions.checkNotNull throws with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideToyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToyContract.View> create(ToyPresenterModule module) {  
    return new ToyPresenterModule_ProvideToyViewFactory(module);
  }
}
