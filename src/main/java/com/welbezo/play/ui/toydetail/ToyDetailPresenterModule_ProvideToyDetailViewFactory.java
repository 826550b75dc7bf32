/*
 * Dagger factory that supplies ToyDetailContract.View by calling the module's provider method on
 * each get.
 */
package com.welbezo.play.ui.toydetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToyDetailPresenterModule_ProvideToyDetailViewFactory implements Factory<ToyDetailContract.View> {
  private final ToyDetailPresenterModule module;

  public ToyDetailPresenterModule_ProvideToyDetailViewFactory(ToyDetailPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ToyDetailContract.View get() {  
    // A null from provideToyDetailView becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideToyDetailView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToyDetailContract.View> create(ToyDetailPresenterModule module) {  
    return new ToyDetailPresenterModule_ProvideToyDetailViewFactory(module);  
  }
}
