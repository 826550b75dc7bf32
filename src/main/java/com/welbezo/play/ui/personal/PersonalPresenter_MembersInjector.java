/*
 * Completes a constructed PersonalPresenter by calling its setListeners method, which registers
 * the presenter with its view.
 */
package com.welbezo.play.ui.personal;

import dagger.MembersInjector;

public final class PersonalPresenter_MembersInjector implements MembersInjector<PersonalPresenter> {
  public PersonalPresenter_MembersInjector() {}

  @Override
  public void injectMembers(PersonalPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static MembersInjector<PersonalPresenter> create() {
    return new PersonalPresenter_MembersInjector();
  }

  /**
   * Static form of the same step, without the null check done by injectMembers.
   */
  public static void injectSetListeners(PersonalPresenter instance) {
    instance.setListeners();
  }
}
