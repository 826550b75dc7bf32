/*
 * Wires the toy detail screen's object graph. A Builder collects the presenter module and the
 * repository component, and initialize chains providers for the repository, the view and the
 * presenter. inject then hands the resulting presenter to an activity through its members
 * injector. Both dependencies must be given to the Builder before build, and initialize must
 * create the providers in dependency order.
 */
package com.welbezo.play.ui.toydetail;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerToyDetailComponent implements ToyDetailComponent {
  /**
   * Each provider and injector field is assigned once in initialize and only read after that.
   */
  private Provider<PlayRepository> getPlayRepositoryProvider;

  private Provider<ToyDetailContract.View> provideToyDetailViewProvider;

  private Provider<ToyDetailPresenter> toyDetailPresenterProvider;

  private MembersInjector<ToyDetailPresenter> toyDetailPresenterMembersInjector;

  private MembersInjector<ToyDetailActivity> toyDetailActivityMembersInjector;

  private DaggerToyDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs only from the constructor, and the order of assignments matters.
   * toyDetailPresenterProvider is created from the three fields assigned before it, and the
   * activity injector from the presenter provider. Moving an assignment earlier would hand null to
   * a create call.
   */
  private void initialize(final Builder builder) {

    this.toyDetailPresenterMembersInjector = ToyDetailPresenter_MembersInjector.create();

    this.getPlayRepositoryProvider =
        new Factory<PlayRepository>() {
          // The component reference is copied when initialize runs, so later changes to the
          // builder do not reach this provider.
          private final PlayRepositoryComponent playRepositoryComponent =
              builder.playRepositoryComponent;

          @Override
          public PlayRepository get() {
            // Calls getPlayRepository on every get(). A null result throws a NullPointerException
            // carrying this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                playRepositoryComponent.getPlayRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideToyDetailViewProvider =
        ToyDetailPresenterModule_ProvideToyDetailViewFactory.create(
            builder.toyDetailPresenterModule);

    this.toyDetailPresenterProvider =
        ToyDetailPresenter_Factory.create(
            toyDetailPresenterMembersInjector,
            getPlayRepositoryProvider,
            provideToyDetailViewProvider);

    this.toyDetailActivityMembersInjector =
        ToyDetailActivity_MembersInjector.create(toyDetailPresenterProvider);
  }

  @Override
  public void inject(ToyDetailActivity activity) {
    // Each call goes through the members injector, which asks the presenter provider for a
    // presenter every time.
    toyDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ToyDetailPresenterModule toyDetailPresenterModule;

    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one throws IllegalStateException naming its class,
     * and the module is checked first.
     */
    public ToyDetailComponent build() {
      if (toyDetailPresenterModule == null) {
        throw new IllegalStateException(
            ToyDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(
            PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerToyDetailComponent(this);
    }

    /**
     * Null is rejected here and in the other setter, so build fails only when a setter was never
     * called.
     */
    public Builder toyDetailPresenterModule(ToyDetailPresenterModule toyDetailPresenterModule) {
      this.toyDetailPresenterModule = Preconditions.checkNotNull(toyDetailPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
