/*
 * Supplies the personal screen's view, given at construction, to the graph that builds
 * PersonalPresenter.
 */
package com.welbezo.play.ui.personal;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalPresenterModule {

    private final PersonalContract.View mView;

    public PersonalPresenterModule(PersonalContract.View view) {
        mView = view;
    }

    @Provides
    PersonalContract.View providePersonalView() {
        return mView;
    }
}
