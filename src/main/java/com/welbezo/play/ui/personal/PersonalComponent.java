/*
 * Declares the fragment-scoped injector for PersonalFragment, assembled from
 * PersonalPresenterModule plus what PlayRepositoryComponent exposes.
 */
package com.welbezo.play.ui.personal;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = PlayRepositoryComponent.class, modules = PersonalPresenterModule.class)
public interface PersonalComponent {

    void inject(PersonalFragment fragment);

}
