/*
 * Assembles MainActivity's object graph: the builder collects a MainPresenterModule and a
 * PlayRepositoryComponent, initialize wires providers for the repository, the view and the
 * presenter, and inject hands the presenter provider's result to the activity's injected fields.
 * Both builder inputs are mandatory, and build() checks them before any provider exists.
 */
package com.welbezo.play.ui.main;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<PlayRepository> getPlayRepositoryProvider;

  private Provider<MainContract.View> provideMainContractViewProvider;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the repository and view providers must exist before
   * MainPresenter_Factory.create captures them, and the activity injector is created last because
   * it captures the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create();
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
    this.provideMainContractViewProvider =
        MainPresenterModule_ProvideMainContractViewFactory.create(builder.mainPresenterModule);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            mainPresenterMembersInjector,
            getPlayRepositoryProvider,
            provideMainContractViewProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private MainPresenterModule mainPresenterModule;

    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {}

    /**
     * The setters already reject null arguments, so these checks only catch a setter that was
     * never called; either missing input raises IllegalStateException naming its class.
     */
    public MainComponent build() {
      if (mainPresenterModule == null) {
        throw new IllegalStateException(
            MainPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(
            PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainPresenterModule(MainPresenterModule mainPresenterModule) {
      this.mainPresenterModule = Preconditions.checkNotNull(mainPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
