/*
 * Dagger members injector that fills MessageFragment's injected presenter field. It calls the
 * presenter provider once per injection, so each inject call gets whatever that provider returns
 * at that moment.
 */
package com.welbezo.play.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;
  
  public MessageFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageFragment instance) {  
    // A null fragment fails with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageFragment> create(Provider<MessagePresenter> mPresenterProvider) {  
    return new MessageFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Static helper that sets the field alone. Unlike injectMembers, it has no null check on the
   * fragment.
   */
  public static void injectMPresenter(MessageFragment instance, Provider<MessagePresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
