/*
 * Declares the Dagger component for the home feed screen, built on PlayRepositoryComponent and
 * HomeFeedPresenterModule; inject fills a fragment's injected fields.
 */
package com.welbezo.play.ui.homefeed;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

/**
 * @package com.welbezo.play.ui.homefeed
 * @function 组件
 */
@FragmentScope
@Component(dependencies = PlayRepositoryComponent.class, modules = HomeFeedPresenterModule.class)
public interface HomeFeedComponent {

    void inject(HomeFeedFragment homeFeedFragment);

}
