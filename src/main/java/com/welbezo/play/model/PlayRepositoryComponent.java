package com.welbezo.play.model;

import com.welbezo.play.app.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * So, this is kind of like the interface of this repository for the outside world to hold onto.
 */
@Singleton
@Component(modules = {PlayRepositoryModule.class, PreferenceServiceModule.class,
    ApplicationModule.class})
public interface PlayRepositoryComponent {
    // The binding is singleton-scoped, so repeated calls on one component return the same
    // repository.
    PlayRepository getPlayRepository();
}
