/*
 * Wires the objects RecommendFragment needs: a repository taken from a PlayRepositoryComponent, a
 * view from RecommendPresenterModule, a RecommendPresenter built from both, and a members injector
 * that puts that presenter into the fragment. Callers set both parts on the Builder, call build,
 * then inject; initialize creates each provider before the ones that take it.
 */
package com.welbezo.play.ui.discover.recommend;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecommendComponent implements RecommendComponent {
  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;
  private MembersInjector<RecommendPresenter> recommendPresenterMembersInjector;
  private Provider<PlayRepository> getPlayRepositoryProvider;
  private Provider<RecommendContract.View> provideRecommendViewProvider;
  private Provider<RecommendPresenter> recommendPresenterProvider;

  private DaggerRecommendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives fields set on earlier lines, so moving one up would
   * pass a null field along.
   */
  private void initialize(final Builder builder) {
    this.recommendPresenterMembersInjector = RecommendPresenter_MembersInjector.create();
    this.getPlayRepositoryProvider = new Factory<PlayRepository>() {
      // The component is copied out of the builder when initialize runs, so changing the builder
      // afterwards does not affect this provider.
      private final PlayRepositoryComponent playRepositoryComponent = builder.playRepositoryComponent;

      @Override
      public PlayRepository get() {
        // getPlayRepository is asked again on every get, and a null result stops with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
            playRepositoryComponent.getPlayRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideRecommendViewProvider =
        RecommendPresenterModule_ProvideRecommendViewFactory.create(
            builder.recommendPresenterModule);
    this.recommendPresenterProvider =
        RecommendPresenter_Factory.create(
            recommendPresenterMembersInjector,
            getPlayRepositoryProvider,
            provideRecommendViewProvider);
    this.recommendFragmentMembersInjector =
        RecommendFragment_MembersInjector.create(recommendPresenterProvider);
  }

  @Override
  public void inject(RecommendFragment recommendFragment) {
    recommendFragmentMembersInjector.injectMembers(recommendFragment);
  }

  public static final class Builder {
    private PlayRepositoryComponent playRepositoryComponent;
    private RecommendPresenterModule recommendPresenterModule;

    private Builder() {}

    public RecommendComponent build() {
      // Both parts are required; the module is checked first, so when both are missing the message
      // names the module.
      if (recommendPresenterModule == null) {
        throw new IllegalStateException(
            RecommendPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(
            PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecommendComponent(this);
    }

    public Builder recommendPresenterModule(RecommendPresenterModule recommendPresenterModule) {
      // A null argument fails here with a NullPointerException rather than at build; calling a
      // setter twice keeps the last value.
      this.recommendPresenterModule =
          Preconditions.checkNotNull(recommendPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
