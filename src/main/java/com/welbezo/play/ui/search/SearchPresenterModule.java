package com.welbezo.play.ui.search;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view (the SearchFragment that SearchActivity hosts) to SearchPresenter.
 */
@Module
public class SearchPresenterModule {

    private final SearchContract.View mView;

    public SearchPresenterModule(SearchContract.View view) {
        mView = view;
    }

    @Provides
    SearchContract.View provideSearchView() {
        return mView;
    }
}
