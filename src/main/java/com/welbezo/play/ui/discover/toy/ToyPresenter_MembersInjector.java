/*
 * Dagger members injector for ToyPresenter, whose only step is calling the @Inject method
 * setListeners. The instance method throws on a null presenter; the static helper calls
 * setListeners directly.
 */
package com.welbezo.play.ui.discover.toy;

import dagger.MembersInjector;

public final class ToyPresenter_MembersInjector implements MembersInjector<ToyPresenter> {
  public ToyPresenter_MembersInjector() {  }

  public static MembersInjector<ToyPresenter> create() {
    return new ToyPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ToyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static void injectSetListeners(ToyPresenter instance) {
    instance.setListeners();
  }
}
