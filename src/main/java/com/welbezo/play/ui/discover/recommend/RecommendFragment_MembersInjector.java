/*
 * Sets RecommendFragment's mPresenter from a RecommendPresenter provider, making one get() call
 * per injection. injectMembers rejects a null fragment with a NullPointerException. The static
 * injectMPresenter sets the field with no null check, and create only wraps the constructor.
 */
package com.welbezo.play.ui.discover.recommend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<RecommendPresenter> mPresenterProvider;

  public RecommendFragment_MembersInjector(Provider<RecommendPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendFragment> create(
      Provider<RecommendPresenter> mPresenterProvider) {
    return new RecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RecommendFragment instance, Provider<RecommendPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
