/*
 * Supplies DisplayPhotoContract.View by calling `DisplayPhotoModule.provideDisplayPhotoView` on
 * every `get()`, so the result is always the view the module was constructed with.
 */
package com.welbezo.play.ui.displayphoto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayPhotoModule_ProvideDisplayPhotoViewFactory implements Factory<DisplayPhotoContract.View> {
  private final DisplayPhotoModule module;

  public DisplayPhotoModule_ProvideDisplayPhotoViewFactory(DisplayPhotoModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DisplayPhotoContract.View get() {  
    // A module created with a null view is not rejected until this point, where the null result
    // raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDisplayPhotoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisplayPhotoContract.View> create(DisplayPhotoModule module) {  
    return new DisplayPhotoModule_ProvideDisplayPhotoViewFactory(module);
  }
}
