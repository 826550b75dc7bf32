/*
 * Declares that RecommendFragment is filled in from RecommendPresenterModule plus what
 * PlayRepositoryComponent exposes.
 */
package com.welbezo.play.ui.discover.recommend;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = PlayRepositoryComponent.class,
    modules = RecommendPresenterModule.class
)
public interface RecommendComponent {
    void inject(RecommendFragment fragment);
}
