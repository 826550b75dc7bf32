/*
 * Dagger factory that returns the view from MessagePresenterModule.provideMessageView on each get.
 * It throws a NullPointerException with a message if the module returns null.
 */
package com.welbezo.play.ui.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePresenterModule_ProvideMessageViewFactory implements Factory<MessageContract.View> {
  private final MessagePresenterModule module;
  
  /**
   * The module must be non-null, but the assert checks that only when assertions are enabled.
   */
  public MessagePresenterModule_ProvideMessageViewFactory(MessagePresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideMessageView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessagePresenterModule module) {  
    return new MessagePresenterModule_ProvideMessageViewFactory(module);
  }
}
