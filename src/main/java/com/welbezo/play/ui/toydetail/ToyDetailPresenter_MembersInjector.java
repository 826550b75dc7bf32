/*
 * Performs the method injection for ToyDetailPresenter, which has no injected fields and only the
 * setListeners call.
 */
package com.welbezo.play.ui.toydetail;

import dagger.MembersInjector;

public final class ToyDetailPresenter_MembersInjector implements MembersInjector<ToyDetailPresenter> {
  public ToyDetailPresenter_MembersInjector() {  }

  public static MembersInjector<ToyDetailPresenter> create() {  
    return new ToyDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ToyDetailPresenter instance) {  
    // A null instance is rejected with NullPointerException, while injectSetListeners below has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.setListeners();
  }

  public static void injectSetListeners(ToyDetailPresenter instance) {  
    instance.setListeners();
  }
}
