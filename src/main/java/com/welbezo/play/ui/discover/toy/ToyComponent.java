/*
 * Dagger component for the toy screen. It takes its repository from PlayRepositoryComponent and
 * its view from ToyPresenterModule, and it injects ToyFragment.
 */
package com.welbezo.play.ui.discover.toy;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = ToyPresenterModule.class, dependencies = PlayRepositoryComponent.class)
public interface ToyComponent {

    void inject(ToyFragment fragment) ;

}
