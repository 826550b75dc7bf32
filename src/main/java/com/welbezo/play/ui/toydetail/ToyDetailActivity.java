/*
 * Hosts the toy detail fragment and injects the presenter. It reads the toy id from the launching
 * intent, reuses or adds the fragment, and then builds the component with that fragment as the
 * view.
 */
package com.welbezo.play.ui.toydetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.util.ActivityUtil;

import javax.inject.Inject;

public class ToyDetailActivity extends AppCompatActivity {

    public static final String INTENT_KEY_TOY_ID = "toyId";

    @Inject ToyDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toy_detail);
        // Null when the intent lacks the extra.
        String toyId=getIntent().getStringExtra(INTENT_KEY_TOY_ID);

        ToyDetailFragment toyDetailFragment =
                (ToyDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After recreation the fragment manager already holds the fragment, which keeps its own
        // arguments. A new fragment is added only when none is found.
        if (toyDetailFragment == null) {
            // Create the fragment
            toyDetailFragment = ToyDetailFragment.newInstance(toyId);
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), toyDetailFragment, R.id.fragment_container);
        }

        // Built after the fragment is settled because the module takes it as the view. The
        // repository component comes from the application.
        DaggerToyDetailComponent.builder()
                .playRepositoryComponent(((PlayApplication) getApplication()).getPlayRepositoryComponent())
                .toyDetailPresenterModule(new ToyDetailPresenterModule(toyDetailFragment))
                .build()
                .inject(this);
    }


}
