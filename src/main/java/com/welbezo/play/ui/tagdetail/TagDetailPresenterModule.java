/*
 * Dagger module that holds the view passed at construction and supplies it wherever
 * TagDetailContract.View is injected.
 */
package com.welbezo.play.ui.tagdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class TagDetailPresenterModule {

    private final TagDetailContract.View mView;

    public TagDetailPresenterModule(TagDetailContract.View view) { mView = view; }

    @Provides
    TagDetailContract.View provideTagDetailView() { return mView; }
}
