/*
 * Dagger component that wires a MessageFragment. The builder collects the repository component and
 * the presenter module, and initialize links providers so that injecting the fragment builds a new
 * MessagePresenter from the repository and the module's view. The chain runs from the repository
 * and view providers, through the presenter factory and its members injector, to the fragment's
 * members injector. Initialize must build them in that order because each step takes the earlier
 * ones.
 */
package com.welbezo.play.ui.message;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private MembersInjector<MessagePresenter> messagePresenterMembersInjector;
  private Provider<PlayRepository> getPlayRepositoryProvider;
  private Provider<MessageContract.View> provideMessageViewProvider;
  private Provider<MessagePresenter> messagePresenterProvider;
  private MembersInjector<MessageFragment> messageFragmentMembersInjector;
  
  private DaggerMessageComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.messagePresenterMembersInjector = MessagePresenter_MembersInjector.create();
    // Wraps the parent component so each get asks it for the repository. A null answer fails with
    // a NullPointerException instead of being injected.
    this.getPlayRepositoryProvider = new Factory<PlayRepository>() {
      private final PlayRepositoryComponent playRepositoryComponent = builder.playRepositoryComponent;

      @Override
      public PlayRepository get() {  
        return Preconditions.checkNotNull(
            playRepositoryComponent.getPlayRepository(), 
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideMessageViewProvider = MessagePresenterModule_ProvideMessageViewFactory.create(builder.messagePresenterModule);

    this.messagePresenterProvider = MessagePresenter_Factory.create(messagePresenterMembersInjector, getPlayRepositoryProvider, provideMessageViewProvider);

    this.messageFragmentMembersInjector = MessageFragment_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageFragment messageFragment) {  
    messageFragmentMembersInjector.injectMembers(messageFragment);
  }

  public static final class Builder {
    private PlayRepositoryComponent playRepositoryComponent;
    private MessagePresenterModule messagePresenterModule;
    
    private Builder() {  
    }
    
    /**
     * Both parts are required: build throws an IllegalStateException naming whichever one is
     * missing, and it checks the module first.
     */
    public MessageComponent build() {  
      if (messagePresenterModule == null) {
        throw new IllegalStateException(MessagePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }
    
    /**
     * Each setter rejects null at once, so build's checks only catch a part that was never set.
     */
    public Builder messagePresenterModule(MessagePresenterModule messagePresenterModule) {  
      this.messagePresenterModule = Preconditions.checkNotNull(messagePresenterModule);
      return this;
    }
    
    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {  
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
