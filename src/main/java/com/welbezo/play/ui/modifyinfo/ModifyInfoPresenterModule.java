/*
 * Supplies the modify-info screen's view to Dagger. Every call to provideModifyInfoView returns
 * the same instance that was passed to the constructor.
 */
package com.welbezo.play.ui.modifyinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyInfoPresenterModule {

    private final ModifyInfoContract.View mView;

    public ModifyInfoPresenterModule(ModifyInfoContract.View view) {
        mView = view;
    }

    @Provides
    ModifyInfoContract.View provideModifyInfoView() {
        return mView;
    }
}
