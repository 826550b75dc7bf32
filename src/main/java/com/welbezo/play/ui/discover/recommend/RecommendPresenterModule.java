/*
 * Dagger module that gives the graph the view passed to its constructor as RecommendContract.View.
 */
package com.welbezo.play.ui.discover.recommend;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendPresenterModule {
    private final RecommendContract.View mView;

    public RecommendPresenterModule(RecommendContract.View view) {
        mView = view;
    }

    @Provides
    RecommendContract.View provideRecommendView() {
        return mView;
    }
}
