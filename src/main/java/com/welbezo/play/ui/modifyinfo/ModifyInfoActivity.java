/*
 * Hosts the profile-editing screen. onCreate sets the layout, reuses the fragment already in the
 * container or adds a new one, then builds the component with that fragment as the view so that
 * injection fills mPresenter.
 */
package com.welbezo.play.ui.modifyinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.util.ActivityUtil;

import javax.inject.Inject;

public class ModifyInfoActivity extends AppCompatActivity {


  @Inject
  ModifyInfoPresenter mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_info);
    // Looking up the fragment first avoids adding a second copy when the activity is recreated and
    // the fragment manager has restored the earlier one.
    ModifyInfoFragment modifyInfoFragment = (ModifyInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (modifyInfoFragment == null) {
      modifyInfoFragment = new ModifyInfoFragment();
      ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), modifyInfoFragment, R.id.fragment_container);
    }
    DaggerModifyInfoComponent.builder()
        .playRepositoryComponent(((PlayApplication) getApplication()).getPlayRepositoryComponent())
        .modifyInfoPresenterModule(new ModifyInfoPresenterModule(modifyInfoFragment))
        .build()
        .inject(this);

  }

}
