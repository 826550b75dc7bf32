/*
 * Hosts the post-detail screen: it shows the layout, reuses or adds the fragment that displays the
 * post, and injects a presenter built with that fragment as its view.
 */
package com.welbezo.play.ui.postdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.util.ActivityUtil;

import javax.inject.Inject;

public class PostDetailActivity extends AppCompatActivity {

  public static final String INTENT_KEY_POST_ID = "PostId";

  @Inject PostDetailPresenter mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_post_detail);

    ButterKnife.bind(this);

    // The post id comes from the launching intent under INTENT_KEY_POST_ID and is used only when a
    // new fragment is created.
    String postId = getIntent().getStringExtra(INTENT_KEY_POST_ID);

    PostDetailFragment postDetailFragment =
        (PostDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // After recreation the fragment manager may already hold the fragment, so a second copy is not
    // added.
    if (postDetailFragment == null) {
      // Create the fragment
      postDetailFragment = PostDetailFragment.newInstance(postId);
      ActivityUtil.addFragmentToActivity(
          getSupportFragmentManager(), postDetailFragment, R.id.fragment_container);
    }

    DaggerPostDetailComponent.builder()
        .playRepositoryComponent(((PlayApplication) getApplication()).getPlayRepositoryComponent())
        .postDetailPresenterModule(new PostDetailPresenterModule(postDetailFragment))
        .build()
        .inject(this);
  }
}
