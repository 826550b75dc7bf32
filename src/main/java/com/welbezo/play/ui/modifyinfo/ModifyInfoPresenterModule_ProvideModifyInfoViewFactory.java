/*
 * Adapts ModifyInfoPresenterModule to Dagger's Factory interface. Each get() asks the module for
 * its view and passes it on, and create() is a static shortcut for the constructor. The
 * constructor's assert checks for a null module only when Java assertions are enabled.
 */
package com.welbezo.play.ui.modifyinfo;

import dagger.internal.Factory;

public final class ModifyInfoPresenterModule_ProvideModifyInfoViewFactory implements Factory<ModifyInfoContract.View> {
    private final ModifyInfoPresenterModule module;

    public ModifyInfoPresenterModule_ProvideModifyInfoViewFactory(ModifyInfoPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ModifyInfoContract.View get() {
        ModifyInfoContract.View provided =
                module.provideModifyInfoView();
        // The provider method is not marked @Nullable, so a null view from the module fails here
        // instead of reaching the presenter.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ModifyInfoContract.View> create(ModifyInfoPresenterModule module) {
        return new ModifyInfoPresenterModule_ProvideModifyInfoViewFactory(module);
    }
}
