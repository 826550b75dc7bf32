/*
 * Both sign-in paths fill a request param, send it through an AbstractHttpClient subclass and end
 * in onLogined. Their callbacks arrive on the main thread, so they can show toasts and start
 * activities. Both a transport failure and a server code other than 1 show login_failed and leave
 * this screen open. On success the session is saved first, then MainActivity starts and this
 * activity finishes, so Back does not return to sign-in.
 */
package com.welbezo.play.old.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.datatype.UserToken;
import com.welbezo.play.old.entity.ApplicationInfo;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.ResponseListener;
import com.welbezo.play.old.http.ThirdPartyLoginHttp;
import com.welbezo.play.old.http.UserLoginHttp;

/**
 * Signs in with a mobile number, its zone and the code sent to it, or with Weibo. The session
 * goes to the one store that both tab hosts read, then the main screen opens.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText et_login_mobile;
    private EditText et_login_zone;
    private EditText et_login_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_login_mobile = (EditText) findViewById(R.id.et_login_mobile);
        et_login_zone = (EditText) findViewById(R.id.et_login_zone);
        et_login_code = (EditText) findViewById(R.id.et_login_code);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.bt_login_weibo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                loginByMobile();
                break;
            case R.id.bt_login_weibo:
                // The Weibo flow runs first. Only onComplete goes on to the server call, using the
                // uid and token it was given, while onCancel just shows a message.
                WeiboAuth.authorize(new WeiboAuth.AuthListener() {
                    @Override
                    public void onComplete(String uid, String accessToken) {
                        loginByWeibo(uid, accessToken);
                    }

                    @Override
                    public void onCancel() {
                        toast(R.string.login_weibo_cancel);
                    }
                });
                break;
        }
    }

    /**
     * An empty field is refused with a message before any request is made.
     */
    private void loginByMobile() {
        UserLoginHttp.RequestParam param = new UserLoginHttp.RequestParam();
        // Each value is trimmed, so input of only spaces counts as empty in the checks below.
        param.mobile = et_login_mobile.getText().toString().trim();
        param.zone = et_login_zone.getText().toString().trim();
        param.code = et_login_code.getText().toString().trim();
        // The checks run in field order and stop at the first empty field. For example, if both
        // mobile and code are empty, only login_mobile_empty is shown.
        if (TextUtils.isEmpty(param.mobile)) {
            toast(R.string.login_mobile_empty);
        } else if (TextUtils.isEmpty(param.zone)) {
            toast(R.string.login_zone_empty);
        } else if (TextUtils.isEmpty(param.code)) {
            toast(R.string.login_code_empty);
        } else {
            new UserLoginHttp().request(param, new ResponseListener<UserLoginHttp.Data>() {
                @Override
                public void onSuccess(int code, AbstractHttpClient.ResponseResult<UserLoginHttp.Data> result) {
                    // onSuccess means an HTTP 2xx with JSON that parsed. The server's own code is
                    // checked in onLogined.
                    onLogined(result.code, result.data.userInfo);
                }

                @Override
                public void onFailed(int code) {
                    // code here is the HTTP status, or -1 when the request could not be made or
                    // sent. Every case gets the same message.
                    toast(R.string.login_failed);
                }
            });
        }
    }

    private void loginByWeibo(String uid, String accessToken) {
        ThirdPartyLoginHttp.RequestParam param = new ThirdPartyLoginHttp.RequestParam();
        param.uid = uid;
        param.access_token = accessToken;
        new ThirdPartyLoginHttp().request(param, new ResponseListener<ThirdPartyLoginHttp.Data>() {
            @Override
            public void onSuccess(int code, AbstractHttpClient.ResponseResult<ThirdPartyLoginHttp.Data> result) {
                onLogined(result.code, result.data.userInfo);
            }

            @Override
            public void onFailed(int code) {
                toast(R.string.login_failed);
            }
        });
    }

    /**
     * Code 1 means the server issued a session: it is stored through the repository, where
     * UserPreference reads it too, and the main screen replaces this one.
     */
    private void onLogined(int code, ApplicationInfo userInfo) {
        // This code is the server's code field, not the HTTP status. Anything but 1 returns
        // without saving. On success, expires arrives as a string and is parsed with
        // Long.parseLong before the session is saved.
        if (code != 1) {
            toast(R.string.login_failed);
            return;
        }
        ((PlayApplication) getApplication()).getPlayRepositoryComponent().getPlayRepository()
                .saveUserInfo(new UserToken.UserInfo(userInfo.access_token, userInfo.user_id,
                        Long.parseLong(userInfo.expires)));
        // The session is saved in the step above, before MainActivity starts. finish then takes
        // sign-in off the back stack.
        startActivity(new Intent(this, com.welbezo.play.ui.main.MainActivity.class));
        finish();
    }

    /**
     * Every message on this screen is a short toast built from a string resource.
     */
    private void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
