/*
 * Wires the home feed screen together with Dagger: a Builder collects the presenter module and the
 * repository component, build() checks that both are set, and the constructor links the providers
 * so that inject hands a HomeFeedFragment its HomeFeedPresenter. The presenter is made from the
 * repository obtained through PlayRepositoryComponent and the view provided by
 * HomeFeedPresenterModule.
 */
package com.welbezo.play.ui.homefeed;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFeedComponent implements HomeFeedComponent {
  private Provider<PlayRepository> getPlayRepositoryProvider;

  private Provider<HomeFeedContract.View> provideHomeFeedContractViewProvider;

  private MembersInjector<HomeFeedPresenter> homeFeedPresenterMembersInjector;

  private Provider<HomeFeedPresenter> homeFeedPresenterProvider;

  private MembersInjector<HomeFeedFragment> homeFeedFragmentMembersInjector;

  private DaggerHomeFeedComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: the presenter provider is built from the members injector and both
   * providers above it, and the fragment injector wraps the presenter provider, so each one must
   * exist before the line that uses it.
   */
  private void initialize(final Builder builder) {  
    this.homeFeedPresenterMembersInjector = HomeFeedPresenter_MembersInjector.create();
    // Asks the parent component for the repository on every get, and throws a NullPointerException
    // with the message below if that component returns null.
    this.getPlayRepositoryProvider = new Factory<PlayRepository>() {
      private final PlayRepositoryComponent playRepositoryComponent = builder.playRepositoryComponent;

      @Override
      public PlayRepository get() {
        return Preconditions.checkNotNull(
            playRepositoryComponent.getPlayRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideHomeFeedContractViewProvider =
        HomeFeedPresenterModule_ProvideHomeFeedContractViewFactory.create(
            builder.homeFeedPresenterModule);
    this.homeFeedPresenterProvider =
        HomeFeedPresenter_Factory.create(
            homeFeedPresenterMembersInjector,
            getPlayRepositoryProvider,
            provideHomeFeedContractViewProvider);
    this.homeFeedFragmentMembersInjector =
        HomeFeedFragment_MembersInjector.create(homeFeedPresenterProvider);
  }

  @Override
  public void inject(HomeFeedFragment feedFragment) {
    homeFeedFragmentMembersInjector.injectMembers(feedFragment);
  }

  public static final class Builder {
    private HomeFeedPresenterModule homeFeedPresenterModule;

    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the type that was not set, so a builder missing
     * either dependency never yields a component.
     */
    public HomeFeedComponent build() {
      if (homeFeedPresenterModule == null) {
        throw new IllegalStateException(HomeFeedPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFeedComponent(this);
    }

    /**
     * Rejects null at once, so build() only finds a null field when this setter was never called.
     */
    public Builder homeFeedPresenterModule(HomeFeedPresenterModule homeFeedPresenterModule) {
      this.homeFeedPresenterModule = Preconditions.checkNotNull(homeFeedPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
