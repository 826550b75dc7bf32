/*
 * Supplies the view by calling the module's provider method on every get. A null result throws
 * NullPointerException with the given message instead of reaching injection; the constructor's
 * null assert only runs when Java assertions are enabled.
 */
package com.welbezo.play.ui.homefeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFeedPresenterModule_ProvideHomeFeedContractViewFactory implements Factory<HomeFeedContract.View> {
  private final HomeFeedPresenterModule module;

  public HomeFeedPresenterModule_ProvideHomeFeedContractViewFactory(HomeFeedPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public HomeFeedContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideHomeFeedContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFeedContract.View> create(HomeFeedPresenterModule module) {  
    return new HomeFeedPresenterModule_ProvideHomeFeedContractViewFactory(module);
  }
}
