/*
 * Supplies RecommendContract.View by calling the module's provideRecommendView on every get().
 * Because the binding is not @Nullable, get() throws if that method returns null. Use the static
 * create to build one.
 */
package com.welbezo.play.ui.discover.recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendPresenterModule_ProvideRecommendViewFactory implements Factory<RecommendContract.View> {
  private final RecommendPresenterModule module;

  public RecommendPresenterModule_ProvideRecommendViewFactory(RecommendPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RecommendContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideRecommendView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendContract.View> create(RecommendPresenterModule module) {  
    return new RecommendPresenterModule_ProvideRecommendViewFactory(module);
  }
}
