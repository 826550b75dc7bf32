/*
 * Builds ModifyInfoPresenter instances for Dagger. Each get() pulls a repository and a view from
 * their providers and passes them to the constructor. It then hands the new presenter to the
 * members injector before returning it, so setup run by the injector, such as setListeners,
 * happens after construction and before any caller sees the object. The asserts reject null
 * providers only when Java assertions are enabled.
 */
package com.welbezo.play.ui.modifyinfo;

import com.welbezo.play.model.PlayRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyInfoPresenter_Factory implements Factory<ModifyInfoPresenter> {
    /**
     * Runs after construction on every instance this factory builds.
     */
    private final MembersInjector<ModifyInfoPresenter> modifyInfoPresenterMembersInjector;
    private final Provider<PlayRepository> playRepositoryProvider;
    private final Provider<ModifyInfoContract.View> viewProvider;

    public ModifyInfoPresenter_Factory(
            MembersInjector<ModifyInfoPresenter> modifyInfoPresenterMembersInjector,
            Provider<PlayRepository> playRepositoryProvider,
            Provider<ModifyInfoContract.View> viewProvider) {
        assert modifyInfoPresenterMembersInjector != null;
        this.modifyInfoPresenterMembersInjector = modifyInfoPresenterMembersInjector;
        assert playRepositoryProvider != null;
        this.playRepositoryProvider = playRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ModifyInfoPresenter get() {
        // Both providers are called on every get(), so whether the repository or view is shared
        // depends on those providers; MembersInjectors.injectMembers returns the same instance it
        // injected.
        return MembersInjectors.injectMembers(
                modifyInfoPresenterMembersInjector,
                new ModifyInfoPresenter(playRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<ModifyInfoPresenter> create(
            MembersInjector<ModifyInfoPresenter> modifyInfoPresenterMembersInjector,
            Provider<PlayRepository> playRepositoryProvider,
            Provider<ModifyInfoContract.View> viewProvider) {
        return new ModifyInfoPresenter_Factory(
                modifyInfoPresenterMembersInjector, playRepositoryProvider, viewProvider);
    }
}
