/*
 * Declares the Dagger component that injects SearchActivity, using SearchPresenterModule and the
 * repository exposed by PlayRepositoryComponent, under FragmentScope.
 */
package com.welbezo.play.ui.search;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = PlayRepositoryComponent.class, modules = SearchPresenterModule.class)
public interface SearchComponent {

    void inject(SearchActivity searchActivity);
}
