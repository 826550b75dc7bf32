/*
 * Activity-scoped Dagger component building MainActivity's dependencies from MainPresenterModule
 * and PlayRepositoryComponent's repository.
 */
package com.welbezo.play.ui.main;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MainPresenterModule.class, dependencies = PlayRepositoryComponent.class)
public interface MainComponent {
    void inject(MainActivity mainActivity);
}
