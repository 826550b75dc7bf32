/*
 * Holds the view given at construction and supplies that same instance to Dagger wherever a
 * HomeFeedContract.View is needed.
 */
package com.welbezo.play.ui.homefeed;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFeedPresenterModule {

    private final HomeFeedContract.View mView;

    public HomeFeedPresenterModule(HomeFeedContract.View view) {
        mView = view;
    }

    @Provides
    HomeFeedContract.View provideHomeFeedContractView() {
        return mView;
    }

}
