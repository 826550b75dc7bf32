/*
 * Sets the activity's mPresenter field from a presenter provider. The component creates one
 * injector and calls injectMembers for each activity it injects. Each call asks the provider
 * again, so whether two activities share a presenter is up to that provider.
 */
package com.welbezo.play.ui.tagdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagDetailActivity_MembersInjector implements MembersInjector<TagDetailActivity> {
  private final Provider<TagDetailPresenter> mPresenterProvider;

  public TagDetailActivity_MembersInjector(Provider<TagDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagDetailActivity> create(
      Provider<TagDetailPresenter> mPresenterProvider) {
    return new TagDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagDetailActivity instance) {
    // Null is rejected with an explicit message here, whereas injectMPresenter below writes the
    // field without that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TagDetailActivity instance, Provider<TagDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
