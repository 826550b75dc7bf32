/*
 * Joins the repository from PlayRepositoryComponent with the view from TagDetailPresenterModule to
 * inject a TagDetailActivity.
 */
package com.welbezo.play.ui.tagdetail;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
        dependencies = PlayRepositoryComponent.class,
        modules = TagDetailPresenterModule.class)
public interface TagDetailComponent {

    void inject(TagDetailActivity activity);
}
