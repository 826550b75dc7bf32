/*
 * Finishes a RecommendPresenter after construction by calling its @Inject method setListeners.
 * injectMembers rejects a null instance, while the static injectSetListeners has no null check.
 */
package com.welbezo.play.ui.discover.recommend;

import dagger.MembersInjector;

public final class RecommendPresenter_MembersInjector
    implements MembersInjector<RecommendPresenter> {
  public static MembersInjector<RecommendPresenter> create() {  
    return new RecommendPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RecommendPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static void injectSetListeners(RecommendPresenter instance) {  
    instance.setListeners();
  }
}
