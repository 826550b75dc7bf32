/*
 * Builds the Dagger object graph that injects SearchActivity. The Builder must receive a
 * SearchPresenterModule, which provides the search view, and a PlayRepositoryComponent, which
 * provides the repository. initialize wires these into a SearchPresenter provider, and that
 * provider into the activity's members injector. inject then fills the activity's fields, creating
 * a presenter from the current view and repository.
 */
package com.welbezo.play.ui.search;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<SearchContract.View> provideSearchViewProvider;

  private Provider<PlayRepository> getPlayRepositoryProvider;

  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    // The assert only runs when assertions are enabled. build has already rejected missing
    // dependencies.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are created in dependency order: the presenter factory needs the repository and
   * view providers, and the activity injector needs the presenter provider. Reordering these steps
   * would pass null providers to the factories.
   */
  private void initialize(final Builder builder) {

    this.searchPresenterMembersInjector =
        SearchPresenter_MembersInjector.create();

    this.getPlayRepositoryProvider =
        new Factory<PlayRepository>() {
          // The component is captured once, but get() asks it for the repository on every call. A
          // null result throws with the message below instead of reaching the presenter.
          private final PlayRepositoryComponent playRepositoryComponent =
              builder.playRepositoryComponent;

          @Override
          public PlayRepository get() {
            return Preconditions.checkNotNull(
                playRepositoryComponent.getPlayRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideSearchViewProvider =
        SearchPresenterModule_ProvideSearchViewFactory.create(builder.searchPresenterModule);

    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            searchPresenterMembersInjector, getPlayRepositoryProvider, provideSearchViewProvider);

    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(searchPresenterProvider);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  public static final class Builder {
    private SearchPresenterModule searchPresenterModule;
    private PlayRepositoryComponent playRepositoryComponent;

    private Builder() {}

    /**
     * Both dependencies must be set before building; either one missing throws
     * IllegalStateException naming the absent type.
     */
    public SearchComponent build() {
      if (searchPresenterModule == null) {
        throw new IllegalStateException(
            SearchPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryComponent == null) {
        throw new IllegalStateException(
            PlayRepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchPresenterModule(SearchPresenterModule searchPresenterModule) {
      // A null argument is rejected at once, so a field on the Builder is either null (never set)
      // or a real module.
      this.searchPresenterModule = Preconditions.checkNotNull(searchPresenterModule);
      return this;
    }

    public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
      this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
      return this;
    }
  }
}
