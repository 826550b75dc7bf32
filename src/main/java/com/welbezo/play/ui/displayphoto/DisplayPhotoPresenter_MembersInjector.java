/*
 * Performs method injection on DisplayPhotoPresenter by calling `setListeners`, which registers
 * the presenter with its view. The class holds no state.
 */
package com.welbezo.play.ui.displayphoto;

import dagger.MembersInjector;

public final class DisplayPhotoPresenter_MembersInjector implements MembersInjector<DisplayPhotoPresenter> {
  
  public DisplayPhotoPresenter_MembersInjector() {  
  }

  @Override
  public void injectMembers(DisplayPhotoPresenter instance) {  
    // A null presenter is rejected here, whereas the static `injectSetListeners` skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static MembersInjector<DisplayPhotoPresenter> create() {  
      return new DisplayPhotoPresenter_MembersInjector();
  }

  public static void injectSetListeners(DisplayPhotoPresenter instance) {  
    instance.setListeners();
  }
}
