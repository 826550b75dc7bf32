/*
 * Declares the injector for the user-detail activity, taking the repository from
 * PlayRepositoryComponent and the view from UserDetailPresenterModule.
 */
package com.welbezo.play.ui.userdetail;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = PlayRepositoryComponent.class, modules = UserDetailPresenterModule.class)
public interface UserDetailComponent {
    void inject(UserDetailActivity activity);
}
