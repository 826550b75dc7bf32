/*
 * Runs TagDetailPresenter's @Inject method setListeners on an existing instance. injectMembers
 * rejects null with a NullPointerException, while the static injectSetListeners calls straight
 * through without that check.
 */
package com.welbezo.play.ui.tagdetail;

import dagger.MembersInjector;

public final class TagDetailPresenter_MembersInjector implements MembersInjector<TagDetailPresenter> {
  public TagDetailPresenter_MembersInjector() {  }

  public static MembersInjector<TagDetailPresenter> create() {  
    return new TagDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TagDetailPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static void injectSetListeners(TagDetailPresenter instance) {  
    instance.setListeners();
  }
}
