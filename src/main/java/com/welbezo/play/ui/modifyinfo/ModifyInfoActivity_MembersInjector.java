/*
 * Sets the activity's mPresenter field from a presenter provider. The instance method serves the
 * component's inject call, and the static helper does the same for a caller that holds its own
 * provider.
 */
package com.welbezo.play.ui.modifyinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyInfoActivity_MembersInjector implements MembersInjector<ModifyInfoActivity> {
  private final Provider<ModifyInfoPresenter> mPresenterProvider;

  public ModifyInfoActivity_MembersInjector(Provider<ModifyInfoPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyInfoActivity> create(Provider<ModifyInfoPresenter> mPresenterProvider) {  
      return new ModifyInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyInfoActivity instance) {  
    // A null activity is rejected up front with an explicit message; the static helper has no such
    // check and throws on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ModifyInfoActivity instance, Provider<ModifyInfoPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
