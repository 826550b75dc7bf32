/*
 * Module that hands one PreferenceService, fixed at construction, to anything injecting that type.
 */
package com.welbezo.play.model;

import com.welbezo.play.model.service.PreferenceService;

import dagger.Module;
import dagger.Provides;

@Module
public class PreferenceServiceModule {

    private final PreferenceService mPreferenceService;

    public PreferenceServiceModule(PreferenceService preferenceService) {
        mPreferenceService = preferenceService;
    }

    /**
     * Returns the same stored instance on every call, including a null passed to the constructor.
     */
    @Provides
    PreferenceService providePreferenceService() {
        return mPreferenceService;
    }
}
