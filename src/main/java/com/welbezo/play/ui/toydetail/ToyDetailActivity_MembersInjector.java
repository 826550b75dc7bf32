/*
 * Assigns the activity's presenter field from a provider, either through an injector instance or
 * through the static helper.
 */
package com.welbezo.play.ui.toydetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToyDetailActivity_MembersInjector implements MembersInjector<ToyDetailActivity> {
  private final Provider<ToyDetailPresenter> mPresenterProvider;

  public ToyDetailActivity_MembersInjector(Provider<ToyDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToyDetailActivity> create(
      Provider<ToyDetailPresenter> mPresenterProvider) {
    return new ToyDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToyDetailActivity instance) {
    // A null instance fails with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Makes the same assignment without the null check, so a null instance fails at the field write.
   */
  public static void injectMPresenter(
      ToyDetailActivity instance, Provider<ToyDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
