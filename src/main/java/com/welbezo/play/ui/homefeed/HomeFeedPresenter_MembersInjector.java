/*
 * Completes a HomeFeedPresenter after construction by calling its setListeners, which registers it
 * with its view. injectMembers first rejects a null instance with NullPointerException; the static
 * injectSetListeners makes the same call without that check.
 */
package com.welbezo.play.ui.homefeed;

import dagger.MembersInjector;

public final class HomeFeedPresenter_MembersInjector implements MembersInjector<HomeFeedPresenter> {  
  public HomeFeedPresenter_MembersInjector() {  }

  public static MembersInjector<HomeFeedPresenter> create() {  
    return new HomeFeedPresenter_MembersInjector();
  }

  @Override 
  public void injectMembers(HomeFeedPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static void injectSetListeners(HomeFeedPresenter instance) {  
    instance.setListeners();
  }
}
