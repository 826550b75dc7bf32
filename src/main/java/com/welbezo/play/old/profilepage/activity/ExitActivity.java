/*
 * Logs the user out from a single button. It clears stored preferences, opens the login screen,
 * and then calls the application's exit.
 */
package com.welbezo.play.old.profilepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.old.activity.LoginActivity;
import com.welbezo.play.old.utils.DataCleanUtil;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    private Button bt_profile_exit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_exit);
        // initView must run first, because initListener attaches this activity to the button it
        // finds.
        initView();
        initListener();
        initData();
    }

    private void initData() {
    }

    private void initListener() {
        bt_profile_exit.setOnClickListener(this);
    }

    private void initView() {
        bt_profile_exit = (Button) findViewById(R.id.bt_profile_exit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击退出, 跳转到登录界面
            case R.id.bt_profile_exit:
                // The order is fixed: preferences are cleared first, then LoginActivity is
                // started, and only after that is PlayApplication's exit called.
                DataCleanUtil.cleanSharedPreference(this);// 点击退出时，清空以前的用户数据
                startActivity(new Intent(this, LoginActivity.class));
                PlayApplication.getInstance().exit();
                break;
        }
    }
}
