/*
 * Hosts the user-detail fragment and injects its presenter. The user id travels from the launching
 * intent into the fragment's arguments, and the component is then built from the application's
 * repository component and a module that wraps that fragment.
 */
package com.welbezo.play.ui.userdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.util.ActivityUtil;

import javax.inject.Inject;

public class UserDetailActivity extends AppCompatActivity {

    @Inject
    UserDetailPresenter mPresenter;

    public final static String INTENT_KEY_USER_ID = "userId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // Null when the extra is absent; the fragment then falls back to its default id.
        String userId = getIntent().getStringExtra(INTENT_KEY_USER_ID);

        UserDetailFragment userDetailFragment = (UserDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // After recreation the fragment manager may already hold the fragment, so only a missing
        // one is created, and the module always receives a non-null fragment.
        if (userDetailFragment == null) {
            // Create the fragment
            userDetailFragment = UserDetailFragment.newInstance(userId);
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), userDetailFragment, R.id.fragment_container);
        }

        DaggerUserDetailComponent.builder()
                .playRepositoryComponent(((PlayApplication) getApplication()).getPlayRepositoryComponent())
                .userDetailPresenterModule(new UserDetailPresenterModule(userDetailFragment))
                .build()
                .inject(this);
    }
}
