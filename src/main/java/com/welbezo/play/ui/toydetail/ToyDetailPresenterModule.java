/*
 * Dagger module that holds the view passed in at construction and supplies it wherever
 * ToyDetailContract.View is needed.
 */
package com.welbezo.play.ui.toydetail;

import dagger.Module;
import dagger.Provides;

@Module
public class ToyDetailPresenterModule {
    private final ToyDetailContract.View mView;

    public ToyDetailPresenterModule(ToyDetailContract.View view) {
        mView = view;
    }

    @Provides
    ToyDetailContract.View provideToyDetailView() {
        return mView;
    }
}
