/*
 * Wires the dependencies of ToyFragment. The Builder collects a ToyPresenterModule and a
 * PlayRepositoryComponent, and build() throws if either is missing. initialize() chains the
 * providers: the repository comes from the parent component, the view from the module, and both
 * feed ToyPresenter_Factory. The fragment's members injector gets that presenter provider, so
 * inject(ToyFragment) starts the whole chain.
 */
package com.welbezo.play.ui.discover.toy;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerToyComponent implements ToyComponent {
  private Provider<PlayRepository> getPlayRepositoryProvider;

  private Provider<ToyContract.View> provideToyViewProvider;

  private Provider<ToyPresenter> toyPresenterProvider;

  private MembersInjector<ToyFragment> toyFragmentMembersInjector;

  private MembersInjector<ToyPresenter> toyPresenterMembersInjector;

  private DaggerToyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones assigned above it. The presenter
   * members injector, repository provider and view provider must exist before
   * toyPresenterProvider. That provider must exist before the fragment injector.
   */
  private void initialize(final Builder builder) {

    this.toyPresenterMembersInjector = ToyPresenter_MembersInjector.create();

    // Adapts the parent component into a Provider. The component is captured when initialize runs,
    // and the null check on its result runs on every get(), not at build time.
    this.getPlayRepositoryProvider = new Factory<PlayRepository>() {
      private final PlayRepositoryComponent playRepositoryComponent = builder.playRepositoryComponent;

      @Override
      public PlayRepository get() {
        return Preconditions.checkNotNull(
            playRepositoryComponent.getPlayRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideToyViewProvider =
        ToyPresenterModule_ProvideToyViewFactory.create(builder.toyPresenterModule);

    this.toyPresenterProvider =
        ToyPresenter_Factory.create(
            toyPresenterMembersInjector, getPlayRepositoryProvider, provideToyViewProvider);

    this.toyFragmentMembersInjector = ToyFragment_MembersInjector.create(toyPresenterProvider);
  }

  @Override
  public void inject(ToyFragment toyFragment) {
    toyFragmentMembersInjector.injectMembers(toyFragment);
  }

  public static final class Builder {
    private ToyPresenterModule toyPresenterModule;

    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was never called.
     */
    public ToyComponent build() {
      if (toyPresenterModule == null) {
        throw new IllegalStateException(
            ToyPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(
            PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerToyComponent(this);
    }

    public Builder toyPresenterModule(ToyPresenterModule toyPresenterModule) {
      this.toyPresenterModule = Preconditions.checkNotNull(toyPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
