/*
 * Dagger component for the photo screen, drawing PlayRepository from PlayRepositoryComponent and
 * the view from DisplayPhotoModule.
 */
package com.welbezo.play.ui.displayphoto;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = PlayRepositoryComponent.class, modules = DisplayPhotoModule.class)
public interface DisplayPhotoComponent {
    void inject(DisplayPhotoActivity activity);
}
