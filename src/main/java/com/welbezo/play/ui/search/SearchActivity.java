/*
 * Shows the search screen: onCreate sets the layout, finds or adds the SearchFragment in the
 * container, then builds a Dagger component from the application's repository component and a
 * module holding that fragment, and injects mPresenter. The fragment has to exist before the
 * component is built, because the module hands it to the presenter as its view.
 */
package com.welbezo.play.ui.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.util.ActivityUtil;

import javax.inject.Inject;

/**
 * Search screen: hosts SearchFragment and gives it its presenter.
 */
public class SearchActivity extends AppCompatActivity {

    @Inject
    SearchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        SearchFragment searchFragment =
                (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After a configuration change the fragment manager restores the fragment, so adding
        // another one here would put a second copy in the container.
        if (searchFragment == null) {
            searchFragment = new SearchFragment();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), searchFragment, R.id.fragment_container);
        }

        DaggerSearchComponent.builder()
                .playRepositoryComponent(((PlayApplication) getApplication()).getPlayRepositoryComponent())
                .searchPresenterModule(new SearchPresenterModule(searchFragment))
                .build()
                .inject(this);
    }
}
