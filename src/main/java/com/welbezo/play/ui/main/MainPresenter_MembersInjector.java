/*
 * Finishes a MainPresenter by calling its setListeners method and fills no fields. injectMembers
 * throws on a null presenter, while injectSetListeners calls the method without checking.
 */
package com.welbezo.play.ui.main;

import dagger.MembersInjector;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  public MainPresenter_MembersInjector() {  }

  public static MembersInjector<MainPresenter> create() {
    return new MainPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static void injectSetListeners(MainPresenter instance) {
    instance.setListeners();
  }
}
