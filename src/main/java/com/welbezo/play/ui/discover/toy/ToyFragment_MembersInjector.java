/*
 * Dagger's field injector for ToyFragment, which fills mPresenter with a fresh value from the
 * supplied provider. The instance method rejects a null fragment with a NullPointerException; the
 * static helper does the same assignment without that check.
 */
package com.welbezo.play.ui.discover.toy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToyFragment_MembersInjector implements MembersInjector<ToyFragment> {
  private final Provider<ToyPresenter> mPresenterProvider;

  public ToyFragment_MembersInjector(Provider<ToyPresenter> mPresenterProvider) {  
    // The assert only runs when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToyFragment> create(
      Provider<ToyPresenter> mPresenterProvider) {
    return new ToyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so a new presenter arrives unless the provider caches
    // one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ToyFragment instance, Provider<ToyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
