package com.welbezo.play.ui.main;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the main screen (the MainContract.View) to MainPresenter.
 */
@Module
public class MainPresenterModule {

    private final MainContract.View mView;

    public MainPresenterModule(MainContract.View view) {
        mView = view;
    }

    @Provides
    MainContract.View provideMainContractView() {
        return mView;
    }
}
