/*
 * Declares the toy detail injection component, which takes the repository from
 * PlayRepositoryComponent and the view from ToyDetailPresenterModule and fills in a
 * ToyDetailActivity.
 */
package com.welbezo.play.ui.toydetail;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = PlayRepositoryComponent.class, modules = ToyDetailPresenterModule.class)
public interface ToyDetailComponent {

    void inject(ToyDetailActivity toyDetailActivity);

}
