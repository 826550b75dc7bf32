/*
 * Dagger factory that makes a new MessagePresenter on each get call. It takes the repository and
 * the view from their providers, calls the constructor, and then runs the members injector, so
 * setListeners has passed the presenter to the view before get returns. The static create method
 * only wraps the three providers.
 */
package com.welbezo.play.ui.message;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;
  private final Provider<PlayRepository> playRepositoryProvider;
  private final Provider<MessageContract.View> viewProvider;
  
  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<MessageContract.View> viewProvider) {  
    assert messagePresenterMembersInjector != null;
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    assert playRepositoryProvider != null;
    this.playRepositoryProvider = playRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessagePresenter get() {  
    // Construction comes first and members injection second, because the injected setListeners
    // method reads mView, which only the constructor sets.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector, new MessagePresenter(
            playRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector, 
      Provider<PlayRepository> playRepositoryProvider, 
      Provider<MessageContract.View> viewProvider) {  
    return new MessagePresenter_Factory(messagePresenterMembersInjector, playRepositoryProvider, viewProvider);
  }
}
