/*
 * Builds and wires the dependency graph for the photo screen. The Builder collects a
 * DisplayPhotoModule and a PlayRepositoryComponent, `build()` refuses to proceed if either is
 * missing, and the constructor wires the providers. Calling `inject` on an activity runs its
 * members injector. That injector asks the presenter provider for a DisplayPhotoPresenter built
 * from the repository taken from the parent component and the view held by the module, then calls
 * the presenter's `setListeners`. No caching is applied, so each `inject` call creates a fresh
 * presenter.
 */
package com.welbezo.play.ui.displayphoto;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDisplayPhotoComponent implements DisplayPhotoComponent {
  private Provider<DisplayPhotoContract.View> provideDisplayPhotoViewProvider;

  private Provider<PlayRepository> getPlayRepositoryProvider;

  private MembersInjector<DisplayPhotoPresenter> displayPhotoPresenterMembersInjector;

  private Provider<DisplayPhotoPresenter> displayPhotoPresenterProvider;

  private MembersInjector<DisplayPhotoActivity> displayPhotoActivityMembersInjector;

  private DaggerDisplayPhotoComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters. The presenter factory receives the members injector, repository
   * provider and view provider as references when it is created, and the activity injector
   * receives the presenter provider. Each of these must be assigned before the line that consumes
   * it, or a null gets wired in.
   */
  private void initialize(final Builder builder) {  
    this.displayPhotoPresenterMembersInjector = DisplayPhotoPresenter_MembersInjector.create();
    // The parent component is read on every `get()`, not once. If `getPlayRepository()` returns
    // null, a NullPointerException is thrown with the message below.
    this.getPlayRepositoryProvider =
        new Factory<PlayRepository>() {
          private final PlayRepositoryComponent playRepositoryComponent =
              builder.playRepositoryComponent;

          @Override
          public PlayRepository get() {
            return Preconditions.checkNotNull(
                playRepositoryComponent.getPlayRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideDisplayPhotoViewProvider =
        DisplayPhotoModule_ProvideDisplayPhotoViewFactory.create(builder.displayPhotoModule);
    this.displayPhotoPresenterProvider =
        DisplayPhotoPresenter_Factory.create(
            displayPhotoPresenterMembersInjector,
            getPlayRepositoryProvider,
            provideDisplayPhotoViewProvider);
    this.displayPhotoActivityMembersInjector =
        DisplayPhotoActivity_MembersInjector.create(displayPhotoPresenterProvider);
  }

  @Override
  public void inject(DisplayPhotoActivity activity) {
    displayPhotoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DisplayPhotoModule displayPhotoModule;

    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {  
    }

    /**
     * Both dependencies are mandatory. The setters already reject null, so these checks only catch
     * a setter that was never called, and they report it as an IllegalStateException naming the
     * missing class.
     */
    public DisplayPhotoComponent build() {  
      if (displayPhotoModule == null) {
        throw new IllegalStateException(DisplayPhotoModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDisplayPhotoComponent(this);
    }

    /**
     * A null module fails here at once, so `build()` can only see null when the setter was
     * skipped.
     */
    public Builder displayPhotoModule(DisplayPhotoModule displayPhotoModule) {  
      this.displayPhotoModule = Preconditions.checkNotNull(displayPhotoModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {  
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
