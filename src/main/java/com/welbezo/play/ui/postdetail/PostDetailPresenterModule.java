/*
 * Dagger module that holds the view passed in when the module is built and supplies it wherever
 * PostDetailContract.View is injected.
 */
package com.welbezo.play.ui.postdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class PostDetailPresenterModule {

    private final PostDetailContract.View mView;

    public PostDetailPresenterModule(PostDetailContract.View view) {
        mView = view;
    }

    @Provides
    PostDetailContract.View providePostDetailView() {
        return mView;
    }
}
