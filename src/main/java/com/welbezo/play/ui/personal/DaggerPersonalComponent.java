/*
 * Wires the personal screen's object graph. A Builder collects the presenter module and the
 * repository component, build() checks that both are set, and initialize() chains providers. As a
 * result, injecting a PersonalFragment creates a PersonalPresenter from the repository and the
 * view and stores it in the fragment. Providers are created in dependency order because each later
 * one captures the fields assigned before it.
 */
package com.welbezo.play.ui.personal;

import com.welbezo.play.model.PlayRepository;
import com.welbezo.play.model.PlayRepositoryComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonalComponent implements PersonalComponent {
    private MembersInjector<PersonalFragment> personalFragmentMembersInjector;
    private MembersInjector<PersonalPresenter> personalPresenterMembersInjector;
    private Provider<PersonalPresenter> personalPresenterProvider;
    private Provider<PlayRepository> getPlayRepositoryProvider;
    private Provider<PersonalContract.View> providePersonalViewProvider;

    private DaggerPersonalComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory reads the fields at creation time, so creating
     * personalPresenterProvider before the repository and view providers would capture nulls.
     */
    private void initialize(final Builder builder) {
        this.personalPresenterMembersInjector =
                PersonalPresenter_MembersInjector.create();
        this.getPlayRepositoryProvider =
                new Factory<PlayRepository>() {
                    // The component reference is copied from the builder once, when this provider
                    // is created; each get() then asks that component for the repository.
                    private final PlayRepositoryComponent playRepositoryComponent =
                            builder.playRepositoryComponent;

                    @Override
                    public PlayRepository get() {
                        PlayRepository provided =
                                playRepositoryComponent.getPlayRepository();
                        // The component method is not marked nullable, so a null repository fails
                        // here rather than later inside the presenter.
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.providePersonalViewProvider =
                PersonalPresenterModule_ProvidePersonalViewFactory.create(
                        builder.personalPresenterModule);
        // The presenter factory combines the members injector with the repository and view
        // providers; it must come after all three are assigned.
        this.personalPresenterProvider =
                PersonalPresenter_Factory.create(
                        personalPresenterMembersInjector,
                        getPlayRepositoryProvider,
                        providePersonalViewProvider);
        // The fragment injector holds the presenter provider and calls it during each injection.
        this.personalFragmentMembersInjector =
                PersonalFragment_MembersInjector.create(personalPresenterProvider);
    }

    @Override
    public void inject(PersonalFragment fragment) {
        // Sets the fragment's mPresenter; this must happen before any fragment code uses the
        // presenter.
        personalFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private PersonalPresenterModule personalPresenterModule;
        private PlayRepositoryComponent playRepositoryComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory; if either is missing, build throws
         * IllegalStateException naming that type instead of building a half-wired graph.
         */
        public PersonalComponent build() {
            if (personalPresenterModule == null) {
                throw new IllegalStateException(
                        PersonalPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (playRepositoryComponent == null) {
                throw new IllegalStateException(
                        PlayRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPersonalComponent(this);
        }

        /**
         * Preconditions.checkNotNull rejects a null argument immediately, so build() can fail only
         * for a setter that was never called.
         */
        public Builder personalPresenterModule(PersonalPresenterModule personalPresenterModule) {
            this.personalPresenterModule = Preconditions.checkNotNull(personalPresenterModule);
            return this;
        }

        public Builder playRepositoryComponent(PlayRepositoryComponent playRepositoryComponent) {
            this.playRepositoryComponent = Preconditions.checkNotNull(playRepositoryComponent);
            return this;
        }
    }
}
