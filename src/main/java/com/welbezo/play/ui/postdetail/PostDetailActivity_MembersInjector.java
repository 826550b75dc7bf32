/*
 * Sets PostDetailActivity's mPresenter field from the supplied presenter provider; the field is
 * written directly from this class, so it cannot be private.
 */
package com.welbezo.play.ui.postdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final Provider<PostDetailPresenter> mPresenterProvider;

  public PostDetailActivity_MembersInjector(Provider<PostDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostDetailActivity> create(Provider<PostDetailPresenter> mPresenterProvider) {
    return new PostDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    // A null activity fails at once with this message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that skips the null check and takes the provider on each call.
   */
  public static void injectMPresenter(PostDetailActivity instance, Provider<PostDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
