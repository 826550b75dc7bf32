/*
 * Dagger factory that gets the search view from the module each time get is called.
 */
package com.welbezo.play.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterModule_ProvideSearchViewFactory implements Factory<SearchContract.View> {
  private final SearchPresenterModule module;

  public SearchPresenterModule_ProvideSearchViewFactory(SearchPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    // Rejects a null from the module, because the provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.View> create(SearchPresenterModule module) {
    return new SearchPresenterModule_ProvideSearchViewFactory(module);
  }
}
