/*
 * Runs SearchPresenter's method injection. injectMembers rejects a null presenter and then calls
 * setListeners on it. injectSetListeners makes the same call without the null check.
 */
package com.welbezo.play.ui.search;

import dagger.MembersInjector;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  public static MembersInjector<SearchPresenter> create() {
    return new SearchPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setListeners();
  }

  public static void injectSetListeners(SearchPresenter instance) {
    instance.setListeners();
  }
}
