/*
 * Dagger factory that asks the module for its view on each get call. If the module returns null,
 * Preconditions.checkNotNull throws a NullPointerException with the fixed message.
 */
package com.welbezo.play.ui.userdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetailPresenterModule_ProvideUserDetailViewFactory implements Factory<UserDetailContract.View> {

    private final UserDetailPresenterModule module;

    public UserDetailPresenterModule_ProvideUserDetailViewFactory(UserDetailPresenterModule module) {
        // The assert is checked only when assertions are enabled with -ea. Otherwise a null module
        // fails later, inside get.
        assert module != null;
        this.module = module;
    }

    @Override
    public UserDetailContract.View get() {
        return Preconditions.checkNotNull(
                module.provideUserDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserDetailContract.View> create(UserDetailPresenterModule module) {
        return new UserDetailPresenterModule_ProvideUserDetailViewFactory(module);
    }
}
