/*
 * Hosts the tag detail screen. onCreate reads the tag id from the launching intent and makes sure
 * one TagDetailFragment sits in the container. Before returning, it builds the tag detail
 * component around that fragment and injects the presenter.
 */
package com.welbezo.play.ui.tagdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.util.ActivityUtil;

import javax.inject.Inject;

public class TagDetailActivity extends AppCompatActivity {

    public static final String INTENT_KEY_TAG_ID = "tagId";

    @Inject
    TagDetailPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tag_detail);

        String tagId = getIntent().getStringExtra(INTENT_KEY_TAG_ID);

        // After a recreation the fragment manager restores the earlier fragment, so it is reused
        // and no second copy is added. Its id then comes from its restored arguments, not this
        // intent.
        TagDetailFragment tagDetailFragment = (TagDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        if (tagDetailFragment == null) {
            tagDetailFragment = TagDetailFragment.newInstance(tagId);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    tagDetailFragment, R.id.fragment_container);
        }

        // The module gets whichever fragment is shown, new or restored, so the presenter always
        // talks to the visible view.
        DaggerTagDetailComponent.builder()
                .playRepositoryComponent(((PlayApplication) getApplication()).getPlayRepositoryComponent())
                .tagDetailPresenterModule(new TagDetailPresenterModule(tagDetailFragment))
                .build().inject(this);

    }

}
