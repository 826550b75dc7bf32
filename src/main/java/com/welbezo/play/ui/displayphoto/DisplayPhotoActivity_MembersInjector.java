/*
 * Fills an activity's `mPresenter` field with a presenter pulled from the supplied provider.
 * `injectMembers` rejects a null activity with a NullPointerException, while the static
 * `injectMPresenter` performs the same assignment without that check.
 */
package com.welbezo.play.ui.displayphoto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayPhotoActivity_MembersInjector implements MembersInjector<DisplayPhotoActivity> {
  private final Provider<DisplayPhotoPresenter> mPresenterProvider;

  
  public DisplayPhotoActivity_MembersInjector(Provider<DisplayPhotoPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayPhotoActivity> create(Provider<DisplayPhotoPresenter> mPresenterProvider) {  
      return new DisplayPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayPhotoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls from the provider again. With the factory wired in this package, that means
    // a new presenter per injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(DisplayPhotoActivity instance, Provider<DisplayPhotoPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
