/*
 * Wires the repository graph for the component interface. Builder collects three modules, build
 * checks them, and initialize chains providers: the preference service feeds both data sources,
 * and both data sources feed the repository. ScopedProvider wraps the remote, local and repository
 * providers, so each of those objects is created once per component and then reused. The
 * preference and context providers are not wrapped, so nothing is cached at their level.
 */
package com.welbezo.play.model;

import android.content.Context;

import com.welbezo.play.app.ApplicationModule;
import com.welbezo.play.app.ApplicationModule_ProvideContextFactory;
import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.model.remote.PlayRemoteDataSource;
import com.welbezo.play.model.service.PreferenceService;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPlayRepositoryComponent implements PlayRepositoryComponent {
  private Provider<PreferenceService> providePreferenceServiceProvider;

  private Provider<PlayRemoteDataSource> providePlayRemoteDataSourceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PlayLocalDataSource> providePlayLocalDataSourceProvider;

  private Provider<PlayRepository> playRepositoryProvider;

  /**
   * Reached only through Builder.build, which has already checked the required modules.
   */
  private DaggerPlayRepositoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned after the providers it is given, because create captures the field
   * values at that moment. Moving the remote-source line above the preference line would hand it
   * null.
   */
  private void initialize(final Builder builder) {

    this.providePreferenceServiceProvider =
        PreferenceServiceModule_ProvidePreferenceServiceFactory.create(
            builder.preferenceServiceModule);

    this.providePlayRemoteDataSourceProvider =
        ScopedProvider.create(
            PlayRepositoryModule_ProvidePlayRemoteDataSourceFactory.create(
                builder.playRepositoryModule, providePreferenceServiceProvider));

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.providePlayLocalDataSourceProvider =
        ScopedProvider.create(
            PlayRepositoryModule_ProvidePlayLocalDataSourceFactory.create(
                builder.playRepositoryModule, provideContextProvider, providePreferenceServiceProvider));

    // Takes the two scoped data-source providers, so the repository receives the same remote and
    // local instances that any other consumer would get.
    this.playRepositoryProvider =
        ScopedProvider.create(
            PlayRepository_Factory.create(
                providePlayRemoteDataSourceProvider, providePlayLocalDataSourceProvider));
  }

  @Override
  public PlayRepository getPlayRepository() {
    // The first call builds the repository and its dependencies; later calls return that cached
    // instance.
    return playRepositoryProvider.get();
  }

  public static final class Builder {
    private PlayRepositoryModule playRepositoryModule;

    private PreferenceServiceModule preferenceServiceModule;

    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Two modules are required and one is optional. For example,
     * builder().preferenceServiceModule(p).applicationModule(a).build() succeeds and creates a
     * PlayRepositoryModule itself. Omitting applicationModule throws, naming that class in the
     * message.
     */
    public PlayRepositoryComponent build() {
      if (preferenceServiceModule == null) {
        throw new IllegalStateException(
            PreferenceServiceModule.class.getCanonicalName() + " must be set");
      }
      if (playRepositoryModule == null) {
        this.playRepositoryModule = new PlayRepositoryModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayRepositoryComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, instead of failing later in build.
     */
    public Builder playRepositoryModule(PlayRepositoryModule playRepositoryModule) {
      this.playRepositoryModule = Preconditions.checkNotNull(playRepositoryModule);
      return this;
    }

    public Builder preferenceServiceModule(PreferenceServiceModule preferenceServiceModule) {
      this.preferenceServiceModule = Preconditions.checkNotNull(preferenceServiceModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
