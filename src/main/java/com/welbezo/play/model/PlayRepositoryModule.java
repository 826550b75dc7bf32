/*
 * Dagger module that builds both data sources from the shared preference service. Together with
 * the component's ScopedProvider, @Singleton makes each source built once, and the qualifiers
 * match them to PlayRepository's constructor.
 */
package com.welbezo.play.model;

import android.content.Context;

import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.model.remote.PlayRemoteDataSource;
import com.welbezo.play.model.service.PreferenceService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PlayRepositoryModule {

    @Remote
    @Provides @Singleton
    PlayRemoteDataSource providePlayRemoteDataSource(PreferenceService preferenceService) {
        return new PlayRemoteDataSource(preferenceService);
    }

    @Local
    @Provides @Singleton
    PlayLocalDataSource providePlayLocalDataSource(Context context, PreferenceService preferenceService) {
        return new PlayLocalDataSource(context, preferenceService);
    }
}
