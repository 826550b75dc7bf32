/*
 * Builds a new PlayRepository on every get call from one remote and one local data source, each
 * taken from its own provider at that moment. The remote provider is called before the local one,
 * matching the constructor's argument order. Whether the same data source instances come back each
 * time depends on those providers.
 */
package com.welbezo.play.model;

import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.model.remote.PlayRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayRepository_Factory implements Factory<PlayRepository> {
  private final Provider<PlayRemoteDataSource> playRemoteDataSourceProvider;
  private final Provider<PlayLocalDataSource> playLocalDataSourceProvider;

  public PlayRepository_Factory(Provider<PlayRemoteDataSource> playRemoteDataSourceProvider, Provider<PlayLocalDataSource> playLocalDataSourceProvider) {  
    // Checked only with assertions enabled, so a null provider otherwise surfaces as a
    // NullPointerException in get.
    assert playRemoteDataSourceProvider != null;
    this.playRemoteDataSourceProvider = playRemoteDataSourceProvider;
    assert playLocalDataSourceProvider != null;
    this.playLocalDataSourceProvider = playLocalDataSourceProvider;
  }

  @Override public PlayRepository get() {  
    return new PlayRepository(playRemoteDataSourceProvider.get(), playLocalDataSourceProvider.get());
  }

  public static Factory<PlayRepository> create(Provider<PlayRemoteDataSource> playRemoteDataSourceProvider, Provider<PlayLocalDataSource> playLocalDataSourceProvider) {  
    return new PlayRepository_Factory(playRemoteDataSourceProvider, playLocalDataSourceProvider);
  }
}
