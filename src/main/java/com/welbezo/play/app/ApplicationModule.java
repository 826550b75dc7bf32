package com.welbezo.play.app;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the application's context to the repository component.
 */
@Module
public class ApplicationModule {

    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }
}
