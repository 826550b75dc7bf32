/*
 * Builds the graph that gives ModifyInfoActivity its presenter. A builder collects a presenter
 * module and the PlayRepositoryComponent, initialize turns them into providers, and inject hands
 * the activity to a members injector. initialize wires the providers in dependency order, because
 * each create call takes the providers built before it.
 */
package com.welbezo.play.ui.modifyinfo;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModifyInfoComponent implements ModifyInfoComponent {
  private MembersInjector<ModifyInfoPresenter> modifyInfoPresenterMembersInjector;

  private Provider<PlayRepository> getPlayRepositoryProvider;

  private Provider<ModifyInfoContract.View> provideModifyInfoViewProvider;

  private Provider<ModifyInfoPresenter> modifyInfoPresenterProvider;

  private MembersInjector<ModifyInfoActivity> modifyInfoActivityMembersInjector;

  private DaggerModifyInfoComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.modifyInfoPresenterMembersInjector = ModifyInfoPresenter_MembersInjector.create();
    // Repository access is deferred to get(), which asks the parent component on each call and
    // rejects a null result through checkNotNull with the quoted message.
    this.getPlayRepositoryProvider = new Factory<PlayRepository>() {
      private final PlayRepositoryComponent playRepositoryComponent = builder.playRepositoryComponent;
      @Override
      public PlayRepository get() {  
        return Preconditions.checkNotNull(
            playRepositoryComponent.getPlayRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideModifyInfoViewProvider = ModifyInfoPresenterModule_ProvideModifyInfoViewFactory.create(builder.modifyInfoPresenterModule);
    // Needs the presenter members injector, the repository provider and the view provider, all set
    // above, which is why this line comes after them.
    this.modifyInfoPresenterProvider = ModifyInfoPresenter_Factory.create(
        modifyInfoPresenterMembersInjector,
        getPlayRepositoryProvider,
        provideModifyInfoViewProvider);
    this.modifyInfoActivityMembersInjector = ModifyInfoActivity_MembersInjector.create(modifyInfoPresenterProvider);
  }


  @Override
  public void inject(ModifyInfoActivity activity) {  
    modifyInfoActivityMembersInjector.injectMembers(activity);
  }


  public static final class Builder {
    private ModifyInfoPresenterModule modifyInfoPresenterModule;

    private PlayRepositoryComponent playRepositoryComponent;
    
    private Builder() {  
    }
    
    /**
     * build fails with IllegalStateException naming the first missing part, checking the module
     * first. The setters already reject null through checkNotNull, so these checks only catch
     * setters that were never called.
     */
    public ModifyInfoComponent build() {  
      if (modifyInfoPresenterModule == null) {
        throw new IllegalStateException(ModifyInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyInfoComponent(this);
    }
    
    public Builder modifyInfoPresenterModule(ModifyInfoPresenterModule modifyInfoPresenterModule) {  
      this.modifyInfoPresenterModule = Preconditions.checkNotNull(modifyInfoPresenterModule);
      return this;
    }
    
    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {  
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
