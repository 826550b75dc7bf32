/*
 * Dagger members injector that fills the mPresenter field of HomeFeedFragment from a presenter
 * provider. injectMembers rejects a null fragment with NullPointerException and asks the provider
 * for a presenter on each call; injectMPresenter makes the same assignment for a given provider
 * without the null check.
 */
package com.welbezo.play.ui.homefeed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFeedFragment_MembersInjector implements MembersInjector<HomeFeedFragment> {
  private final Provider<HomeFeedPresenter> mPresenterProvider;

  public HomeFeedFragment_MembersInjector(Provider<HomeFeedPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFeedFragment> create(Provider<HomeFeedPresenter> mPresenterProvider) {  
      return new HomeFeedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFeedFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(HomeFeedFragment instance, Provider<HomeFeedPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
