/*
 * Exposes PreferenceServiceModule's stored PreferenceService as a Factory. Each get call reads it
 * from the module again and throws if the module returns null. create is a static shortcut for the
 * constructor.
 */
package com.welbezo.play.model;

import com.welbezo.play.model.service.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceServiceModule_ProvidePreferenceServiceFactory implements Factory<PreferenceService> {
  private final PreferenceServiceModule module;

  public PreferenceServiceModule_ProvidePreferenceServiceFactory(PreferenceServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public PreferenceService get() {  
    // The module simply returns its constructor argument, so this check fails whenever the module
    // was built with null.
    return Preconditions.checkNotNull(
        module.providePreferenceService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceService> create(PreferenceServiceModule module) {  
    return new PreferenceServiceModule_ProvidePreferenceServiceFactory(module);
  }
}
