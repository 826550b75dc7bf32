/*
 * Assembles the post-detail object graph. A Builder collects the screen's presenter module and the
 * shared repository component, and build rejects either one if it is missing by throwing an
 * IllegalStateException. initialize then wires the providers from the leaves up: the repository
 * and the view first, then the presenter factory, then the activity injector, so each provider
 * exists before the one that takes it. inject fills the activity's presenter field through that
 * chain.
 */
package com.welbezo.play.ui.postdetail;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostDetailComponent implements PostDetailComponent {
  private Provider<PostDetailContract.View> providePostDetailViewProvider;
  private Provider<PlayRepository> getPlayRepositoryProvider;
  private MembersInjector<PostDetailPresenter> postDetailPresenterMembersInjector;
  private Provider<PostDetailPresenter> postDetailPresenterProvider;
  private MembersInjector<PostDetailActivity> postDetailActivityMembersInjector;

  private DaggerPostDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The presenter's own members injector is created first because the presenter factory takes
    // it.
    this.postDetailPresenterMembersInjector =
        PostDetailPresenter_MembersInjector.create();
    this.getPlayRepositoryProvider =
        new Factory<PlayRepository>() {
          // The component is captured when this provider is created, so later Builder changes do
          // not affect it. Each get asks the component for the repository and fails on null.
          private final PlayRepositoryComponent playRepositoryComponent =
              builder.playRepositoryComponent;

          @Override
          public PlayRepository get() {
            return Preconditions.checkNotNull(
                playRepositoryComponent.getPlayRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.providePostDetailViewProvider =
        PostDetailPresenterModule_ProvidePostDetailViewFactory.create(
            builder.postDetailPresenterModule);
    this.postDetailPresenterProvider =
        PostDetailPresenter_Factory.create(
            postDetailPresenterMembersInjector,
            getPlayRepositoryProvider,
            providePostDetailViewProvider);
    this.postDetailActivityMembersInjector =
        PostDetailActivity_MembersInjector.create(postDetailPresenterProvider);
  }

  @Override
  public void inject(PostDetailActivity postDetailActivity) {
    postDetailActivityMembersInjector.injectMembers(postDetailActivity);
  }

  public static final class Builder {
    private PostDetailPresenterModule postDetailPresenterModule;
    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {}

    /**
     * Both dependencies are required; no default is made for either.
     */
    public PostDetailComponent build() {
      if (postDetailPresenterModule == null) {
        throw new IllegalStateException(
            PostDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(
            PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostDetailComponent(this);
    }

    public Builder postDetailPresenterModule(PostDetailPresenterModule postDetailPresenterModule) {
      // Null is rejected here, so build's null checks only catch a setter that was never called.
      this.postDetailPresenterModule = Preconditions.checkNotNull(postDetailPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
