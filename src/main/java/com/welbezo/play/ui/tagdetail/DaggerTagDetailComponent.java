/*
 * Builds the object graph that gives a TagDetailActivity its presenter. The Builder must be given
 * both a TagDetailPresenterModule and a PlayRepositoryComponent before build. initialize then
 * chains providers: a presenter request pulls the repository from the outer component and the view
 * from the module, runs the presenter factory, and the activity injector stores the result. inject
 * only fills fields of an activity that already exists.
 */
package com.welbezo.play.ui.tagdetail;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTagDetailComponent implements TagDetailComponent {
  /**
   * Adapts the outer component's getter into a Provider; each get asks that component again, and
   * nothing is cached in this provider.
   */
  private Provider<PlayRepository> getPlayRepositoryProvider;

  private Provider<TagDetailContract.View> provideTagDetailViewProvider;

  private Provider<TagDetailPresenter> tagDetailPresenterProvider;

  private MembersInjector<TagDetailPresenter> tagDetailPresenterMembersInjector;

  private MembersInjector<TagDetailActivity> tagDetailActivityMembersInjector;

  private DaggerTagDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from ones assigned above it. The presenter provider
   * needs the injector, repository and view providers already set, and the activity injector needs
   * the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.tagDetailPresenterMembersInjector = TagDetailPresenter_MembersInjector.create();

    this.getPlayRepositoryProvider =
        new Factory<PlayRepository>() {
          // The component reference is copied from the builder once, when this provider is made,
          // so later changes to the builder do not reach it.
          private final PlayRepositoryComponent playRepositoryComponent =
              builder.playRepositoryComponent;

          @Override
          public PlayRepository get() {
            // A null from the outer component fails here with a NullPointerException carrying this
            // message, instead of reaching the presenter.
            return Preconditions.checkNotNull(
                playRepositoryComponent.getPlayRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideTagDetailViewProvider =
        TagDetailPresenterModule_ProvideTagDetailViewFactory.create(
            builder.tagDetailPresenterModule);

    this.tagDetailPresenterProvider =
        TagDetailPresenter_Factory.create(
            tagDetailPresenterMembersInjector,
            getPlayRepositoryProvider,
            provideTagDetailViewProvider);

    this.tagDetailActivityMembersInjector =
        TagDetailActivity_MembersInjector.create(tagDetailPresenterProvider);
  }

  @Override
  public void inject(TagDetailActivity activity) {
    tagDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TagDetailPresenterModule tagDetailPresenterModule;

    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {}

    /**
     * The setters below reject null, so a field is null here only if its setter was never called;
     * that fails now with IllegalStateException instead of later during injection.
     */
    public TagDetailComponent build() {
      if (tagDetailPresenterModule == null) {
        throw new IllegalStateException(
            TagDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(
            PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTagDetailComponent(this);
    }

    public Builder tagDetailPresenterModule(TagDetailPresenterModule tagDetailPresenterModule) {
      this.tagDetailPresenterModule = Preconditions.checkNotNull(tagDetailPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
