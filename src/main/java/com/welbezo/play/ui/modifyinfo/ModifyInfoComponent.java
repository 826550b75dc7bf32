package com.welbezo.play.ui.modifyinfo;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

/**
 * Declares the injection graph for the profile-editing screen, taking the repository from
 * PlayRepositoryComponent and the view from ModifyInfoPresenterModule, under fragment scope.
 */
@FragmentScope
@Component(dependencies = PlayRepositoryComponent.class, modules = ModifyInfoPresenterModule.class)
public interface ModifyInfoComponent {

  void inject(ModifyInfoActivity activity);

}
