/*
 * Fragment-scoped Dagger component that fills a MessageFragment's injected fields from the
 * repository component and the presenter module.
 */
package com.welbezo.play.ui.message;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = PlayRepositoryComponent.class,
        modules = MessagePresenterModule.class)
public interface MessageComponent {

    void inject(MessageFragment fragment);
}
