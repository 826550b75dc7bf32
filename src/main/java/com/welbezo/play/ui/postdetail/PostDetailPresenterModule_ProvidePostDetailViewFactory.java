/*
 * Factory through which the object graph gets the view from PostDetailPresenterModule.
 */
package com.welbezo.play.ui.postdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostDetailPresenterModule_ProvidePostDetailViewFactory
        implements Factory<PostDetailContract.View> {
    private final PostDetailPresenterModule module;

    public PostDetailPresenterModule_ProvidePostDetailViewFactory(PostDetailPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PostDetailContract.View get() {
        // Each call asks the module again, which returns its one stored view; a null view fails
        // here with a NullPointerException instead of reaching the presenter.
        return Preconditions.checkNotNull(module.providePostDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostDetailContract.View> create(PostDetailPresenterModule module) {
        return new PostDetailPresenterModule_ProvidePostDetailViewFactory(module);
    }
}
