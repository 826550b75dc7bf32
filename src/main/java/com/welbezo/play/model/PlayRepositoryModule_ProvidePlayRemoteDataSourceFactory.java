/*
 * Supplies a PlayRemoteDataSource for injection. It asks the PreferenceService provider for its
 * current instance and passes that to the module's providePlayRemoteDataSource. Each get call
 * repeats the lookup and the module call, so nothing is cached here. A null from the module is
 * rejected with an exception rather than handed on.
 */
package com.welbezo.play.model;

import com.welbezo.play.model.remote.PlayRemoteDataSource;
import com.welbezo.play.model.service.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayRepositoryModule_ProvidePlayRemoteDataSourceFactory implements Factory<PlayRemoteDataSource> {
  private final PlayRepositoryModule module;
  private final Provider<PreferenceService> preferenceServiceProvider;

  public PlayRepositoryModule_ProvidePlayRemoteDataSourceFactory(PlayRepositoryModule module, Provider<PreferenceService> preferenceServiceProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside get.
    assert module != null;
    this.module = module;
    assert preferenceServiceProvider != null;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override public PlayRemoteDataSource get() {  
    return Preconditions.checkNotNull(
        module.providePlayRemoteDataSource(preferenceServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayRemoteDataSource> create(PlayRepositoryModule module, Provider<PreferenceService> preferenceServiceProvider) {  
    return new PlayRepositoryModule_ProvidePlayRemoteDataSourceFactory(module, preferenceServiceProvider);
  }
}
