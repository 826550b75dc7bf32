/*
 * Declares the post-detail injection graph, built from PostDetailPresenterModule plus the
 * repository from PlayRepositoryComponent, with one entry point for the activity.
 */
package com.welbezo.play.ui.postdetail;

import com.welbezo.play.model.PlayRepositoryComponent;
import com.welbezo.play.ui.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
  dependencies = PlayRepositoryComponent.class,
  modules = PostDetailPresenterModule.class
)
public interface PostDetailComponent {

  void inject(PostDetailActivity activity);
}
