/*
 * Supplies the ToyContract.View given at construction to the Dagger graph that builds
 * ToyPresenter.
 */
package com.welbezo.play.ui.discover.toy;

import dagger.Module;
import dagger.Provides;

@Module
public class ToyPresenterModule {

    private final ToyContract.View mView;

    public ToyPresenterModule(ToyContract.View view) {
        mView = view;
    }

    @Provides
    ToyContract.View provideToyView() {
        return mView;
    }
}
