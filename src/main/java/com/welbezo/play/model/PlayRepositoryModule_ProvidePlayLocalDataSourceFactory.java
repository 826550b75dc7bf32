/*
 * Calls the module's local-source method with a context and a preference service, each pulled from
 * its provider. The component wraps this factory in ScopedProvider, so get runs once.
 */
package com.welbezo.play.model;

import android.content.Context;

import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.model.service.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayRepositoryModule_ProvidePlayLocalDataSourceFactory implements Factory<PlayLocalDataSource> {
  private final PlayRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  public PlayRepositoryModule_ProvidePlayLocalDataSourceFactory(
      PlayRepositoryModule module, 
      Provider<Context> contextProvider, 
      Provider<PreferenceService> preferenceServiceProvider) {  
    // Assertions run only when enabled, so null arguments may otherwise pass silently into the
    // fields.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferenceServiceProvider != null;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  @Override
  public PlayLocalDataSource get() {  
    // A null from the module turns into a NullPointerException carrying the message given here.
    return Preconditions.checkNotNull(
        module.providePlayLocalDataSource(contextProvider.get(), preferenceServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayLocalDataSource> create(
      PlayRepositoryModule module, 
      Provider<Context> contextProvider, 
      Provider<PreferenceService> preferenceServiceProvider) {  
    return new PlayRepositoryModule_ProvidePlayLocalDataSourceFactory(
        module, contextProvider, preferenceServiceProvider);
  }
}
