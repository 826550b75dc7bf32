/*
 * Dagger module that keeps the view passed to its constructor and provides that same instance
 * wherever UserDetailContract.View is injected.
 */
package com.welbezo.play.ui.userdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class UserDetailPresenterModule {

    private final UserDetailContract.View mView;

    public UserDetailPresenterModule(UserDetailContract.View view) {
        mView = view;
    }

    @Provides
    UserDetailContract.View provideUserDetailView() {
        return mView;
    }

}
