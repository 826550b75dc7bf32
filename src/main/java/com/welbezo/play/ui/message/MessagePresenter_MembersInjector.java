/*
 * Finishes a MessagePresenter by calling setListeners and fills no fields. create returns a new
 * injector on each call, and injectSetListeners makes the same call without the null check.
 */
package com.welbezo.play.ui.message;

import dagger.MembersInjector;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  public MessagePresenter_MembersInjector() {}

  /**
   * Null instances are rejected. Otherwise this calls setListeners so the view receives its
   * presenter.
   */
  @Override
  public void injectMembers(MessagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static MembersInjector<MessagePresenter> create() {
    return new MessagePresenter_MembersInjector();
  }

  public static void injectSetListeners(MessagePresenter instance) {
    instance.setListeners();
  }
}
