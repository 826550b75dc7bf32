/*
 * Builds the object graph that gives the user-detail activity its presenter. The Builder collects
 * the repository component and the presenter module, and build() rejects a missing one. The
 * constructor then wires providers in initialize: the repository provider and the view provider
 * feed the presenter provider, which in turn feeds the activity's members injector. inject only
 * runs that injector, so each call asks the presenter provider for a presenter.
 */
package com.welbezo.play.ui.userdetail;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserDetailComponent implements UserDetailComponent {
  /**
   * Reads the repository from the dependency component on every get rather than holding one
   * instance.
   */
  private Provider<PlayRepository> getPlayRepositoryProvider;

  private Provider<UserDetailContract.View> provideUserDetailViewProvider;

  private Provider<UserDetailPresenter> userDetailPresenterProvider;

  private MembersInjector<UserDetailActivity> userDetailActivityMembersInjector;

  private MembersInjector<UserDetailPresenter> userDetailPresenterMembersInjector;

  private DaggerUserDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are set in dependency order, and each create call receives the field values current at
   * that moment, so moving an assignment below its user would pass null.
   */
  private void initialize(final Builder builder) {

    this.userDetailPresenterMembersInjector = UserDetailPresenter_MembersInjector.create();

    this.getPlayRepositoryProvider =
        new Factory<PlayRepository>() {
          private final PlayRepositoryComponent playRepositoryComponent =
              builder.playRepositoryComponent;

          @Override
          public PlayRepository get() {
            // A null from getPlayRepository throws NullPointerException here with this message, at
            // the moment a presenter is requested.
            return Preconditions.checkNotNull(
                playRepositoryComponent.getPlayRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideUserDetailViewProvider =
        UserDetailPresenterModule_ProvideUserDetailViewFactory.create(
            builder.userDetailPresenterModule);

    this.userDetailPresenterProvider =
        UserDetailPresenter_Factory.create(
            userDetailPresenterMembersInjector,
            getPlayRepositoryProvider,
            provideUserDetailViewProvider);

    this.userDetailActivityMembersInjector =
        UserDetailActivity_MembersInjector.create(userDetailPresenterProvider);
  }

  @Override
  public void inject(UserDetailActivity userDetailActivity) {
    userDetailActivityMembersInjector.injectMembers(userDetailActivity);
  }

  public static final class Builder {
    private UserDetailPresenterModule userDetailPresenterModule;

    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {}

    public UserDetailComponent build() {
      // Example: builder().playRepositoryComponent(c).build() with no module set throws
      // IllegalStateException naming com.welbezo.play.ui.userdetail.UserDetailPresenterModule.
      if (userDetailPresenterModule == null) {
        throw new IllegalStateException(
            UserDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(
            PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserDetailComponent(this);
    }

    public Builder userDetailPresenterModule(UserDetailPresenterModule userDetailPresenterModule) {
      // A null argument is rejected at once with NullPointerException rather than later at
      // build().
      this.userDetailPresenterModule = Preconditions.checkNotNull(userDetailPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
