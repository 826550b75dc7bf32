/*
 * Dagger Factory that asks TagDetailPresenterModule for the view on each get(). If
 * provideTagDetailView returns null, Preconditions.checkNotNull throws with the given message
 * rather than passing null on.
 */
package com.welbezo.play.ui.tagdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagDetailPresenterModule_ProvideTagDetailViewFactory implements Factory<TagDetailContract.View> {
  private final TagDetailPresenterModule module;

  public TagDetailPresenterModule_ProvideTagDetailViewFactory(TagDetailPresenterModule module) {  
    // The assert runs only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TagDetailContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideTagDetailView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagDetailContract.View> create(TagDetailPresenterModule module) {  
    return new TagDetailPresenterModule_ProvideTagDetailViewFactory(module);
  }
}
