/*
 * Runs the injected method setListeners on a WebPresenter, which hands the presenter to its view.
 * injectMembers rejects a null instance with a NullPointerException first; injectSetListeners
 * makes the same call without that check.
 */
package com.welbezo.play.ui.discover.bannerweb;

import dagger.MembersInjector;

public final class WebPresenter_MembersInjector implements MembersInjector<WebPresenter> {
  public static MembersInjector<WebPresenter> create() {
    return new WebPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(WebPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static void injectSetListeners(WebPresenter instance) {
    instance.setListeners();
  }
}
