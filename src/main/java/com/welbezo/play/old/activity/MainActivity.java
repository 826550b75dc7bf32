/*
 * Main tabbed screen. It opens only when a stored token expiry exists and has not passed;
 * otherwise it hands off to the login screen. When it opens, it binds views, starts push
 * messaging, sends token-refresh and user-info requests, and shows four fragment pages in a
 * ViewPager. Tab clicks and swipes both clear every tab highlight through recoverButton and then
 * highlight one tab, so exactly one stays selected. A successful user-info reply sets the push
 * alias through a Handler; if setting it times out and the device is online, a retry is posted for
 * 60 s later. The record button opens a photo picker and passes the chosen paths to the publish
 * screen.
 */
package com.welbezo.play.old.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jpush.JPushUtil;
import com.jpush.MyReceiver;
import com.welbezo.photopicker.PhotoPicker;
import com.welbezo.play.R;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.RefreshTokenHttp;
import com.welbezo.play.old.http.ResponseListener;
import com.welbezo.play.old.http.UserInfoHttp;
import com.welbezo.play.old.utils.ResourceUtil;
import com.welbezo.play.old.utils.UserHelper;
import com.welbezo.play.old.utils.UserPreference;
import com.welbezo.play.postpage.PublishPostActivity;
import com.welbezo.play.ui.BaseFragment;
import com.welbezo.play.ui.discover.DiscoverFragment;
import com.welbezo.play.ui.homefeed.HomeFeedFragment;
import com.welbezo.play.ui.message.MessageFragment;
import com.welbezo.play.ui.personal.PersonalFragment;
import com.welbezo.play.util.TimeUtil;

import java.util.ArrayList;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    /**
     * Log tag for the alias and handler messages.
     */
    public static final String TAG = "MainActivity";

    /**
     * Filled by ButterKnife.bind in onCreate; they stay null when onCreate takes the login path.
     * Each tab has a layout that takes clicks, an image that shows the selected state and a text
     * whose colour changes.
     */
    @Bind(R.id.homepage_fragment_button) RelativeLayout mHomepageLayout;
    @Bind(R.id.homepage_fragment_image) ImageView mHomePageImage;
    @Bind(R.id.homepage_fragment_text) TextView mHomePageText;
    @Bind(R.id.disconver_fragment_button) RelativeLayout mDiscoverLayout;
    @Bind(R.id.discover_fragment_image) ImageView mDiscoverImage;
    @Bind(R.id.discover_fragment_text) TextView mDiscoverText;
    @Bind(R.id.message_fragment_button) RelativeLayout mMessageLayout;
    @Bind(R.id.message_fragment_image) ImageView mMessageImage;
    @Bind(R.id.message_fragment_text) TextView mMessageText;
    @Bind(R.id.profile_fragment_button) RelativeLayout mUserLayout;
    @Bind(R.id.profile_fragment_image) ImageView mUserImage;
    @Bind(R.id.profile_fragment_text) TextView mUserText;
    @Bind(R.id.video_activity_button) RelativeLayout mRecordVideoLayout;
    @Bind(R.id.main_fragment_viewpager) ViewPager mViewPager;

    /**
     * Set only in initViews; onResume and onPause pass it to JPush.
     */
    private Context mContext;
    private RelativeLayout mFragmentContainerLayout;

    /**
     * The list index is the pager position: 0 home, 1 discover, 2 message, 3 personal.
     */
    private ArrayList<Fragment> mFragments;

    private int HOMEPAGE = 0;private int DISCOVER = 1;private int MESSAGE = 3;private int PROFILE = 4;

    /**
     * Updated by onPageSelected to the page now shown.
     */
    private int mCurrentIndex = HOMEPAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The expiry is stored as a string and parsed as a long, so a non-numeric value throws
        // NumberFormatException; a null expiry goes to login.
        if(UserPreference.getExpires()!=null && !TimeUtil.isExpires(Long.parseLong(UserPreference.getExpires()))){
            setContentView(R.layout.activity_main);
            // Binding must come before initData and initListener, because both touch the bound
            // views.
            ButterKnife.bind(this);
            initJPush();
            initViews();
            initData();
            initListener();
        } else {
            // goToLogin finishes this activity, so none of the init steps run.
            goToLogin();
        }
    }

    public void onEvent() { }

    private void initViews() {
        mContext = this;
    }

    /**
     * Also wired through the binder's debounced listener. Allows at most 6 photos; the result
     * comes back in onActivityResult under PhotoPicker.REQUEST_CODE.
     */
    @OnClick(R.id.video_activity_button) public void toPick(){
        PhotoPicker.newInstance().setMaxCount(6).pick(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other requests are ignored.
        if(resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE){
            // Each path is printed to standard output before the list is forwarded under
            // "photo_paths".
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            for(String path : paths){
                System.out.println(path);
            }
            Intent intent = new Intent(this, PublishPostActivity.class);
            intent.putStringArrayListExtra("photo_paths",paths);
            startActivity(intent);
        }
    }

    /**
     * Each tab clears all highlights, marks itself and moves the pager. If the page changes,
     * onPageSelected then repeats the same highlight, so both paths end the same way.
     */
    private void initListener() {

        mHomepageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverButton();
                mHomePageImage.setSelected(true);
                mHomePageText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                // The tab positions 0 to 3 match the order in mFragments.
                mViewPager.setCurrentItem(0);

            }
        });
        mDiscoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverButton();
                mDiscoverImage.setSelected(true);
                mDiscoverText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                mViewPager.setCurrentItem(1);
            }
        });
        mMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverButton();
                mMessageImage.setSelected(true);
                mMessageText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                mViewPager.setCurrentItem(2);
            }
        });
        mUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverButton();
                mUserImage.setSelected(true);
                mUserText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                mViewPager.setCurrentItem(3);
            }
        });
    }

    /**
     * The two requests are sent before the pages are built, and no page waits for their replies.
     */
    private void initData() {

        refreshToken();

        // The user id read here is whatever is stored at call time.
        getUserInfo();

        BaseFragment homeFragment = new HomeFeedFragment();
        mFragments = new ArrayList<>();
        mFragments.add(homeFragment);
        // Pages 1 to 3, in the order the tabs move the pager to.
        mFragments.add(new DiscoverFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new PersonalFragment());

        // The adapter holds this same list and does not copy it.
        mViewPager.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.addOnPageChangeListener(new MyPageChangeListener());
        mViewPager.setCurrentItem(0);
        // With four pages, a limit of 3 keeps every other page within range of the selected one,
        // so no page's state is torn down while switching.
        mViewPager.setOffscreenPageLimit(3);
        // The home tab is highlighted directly here instead of relying on the page listener.
        mHomePageImage.setSelected(true);
        mHomePageText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
    }

    /**
     * Only page selection matters; the scroll callbacks are left empty.
     */
    class MyPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Clears all tabs first; an unknown position leaves them all unselected.
            recoverButton();
            switch (position){
                case 0:
                    mHomePageImage.setSelected(true);
                    mHomePageText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                    break;
                case 1:
                    mDiscoverImage.setSelected(true);
                    mDiscoverText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                    break;
                case 2:
                    mMessageImage.setSelected(true);
                    mMessageText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                    break;
                case 3:
                    mUserImage.setSelected(true);
                    mUserText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                    break;
                default:
                    break;
            }
            mCurrentIndex = position;
        }
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
    }

    /**
     * Sends an empty request. Only a result code of 1 stores the new token, expiry and user id;
     * other codes and failures change nothing. The stored expiry is what onCreate checks on the
     * next launch.
     */
    private void refreshToken(){
        RefreshTokenHttp.RequestParam param = new RefreshTokenHttp.RequestParam();
        RefreshTokenHttp http = new RefreshTokenHttp();
        http.request(param, new ResponseListener<RefreshTokenHttp.Data>() {
            @Override
            public void onSuccess(int responseCode, AbstractHttpClient.ResponseResult<RefreshTokenHttp.Data> result) {
                if(result.code ==1){
                    UserPreference.setToken(result.data.userInfo.access_token);
                    UserPreference.setExpires(result.data.userInfo.expires);
                    UserPreference.setUserID(result.data.userInfo.user_id);
                }
            }
            @Override
            public void onFailed(int responseCode) {
            }
        });
    }

    /**
     * If the reply holds a user, that user's id becomes the push alias and the user info is cached
     * in UserHelper; a null user or a failure does nothing.
     */
    private void getUserInfo(){
        UserInfoHttp.RequestParam param = new UserInfoHttp.RequestParam();
        param.user_id = UserPreference.getUserID();
        UserInfoHttp http = new UserInfoHttp();
        http.request(param, new ResponseListener<UserInfoHttp.Data>() {
            @Override
            public void onSuccess(int responseCode, AbstractHttpClient.ResponseResult<UserInfoHttp.Data> result) {
                if(result.data.mUser != null){
                    initAlias(result.data.mUser.userInfo.id);
                    UserHelper.getInstance().setUserInfo(result.data.mUser.userInfo);
                }
            }
            @Override
            public void onFailed(int responseCode){

            }
        });
    }

    /**
     * Resets all four tabs to unselected with the normal colour; callers then mark one tab.
     */
    private void recoverButton() {
        mHomePageImage.setSelected(false);
        mHomePageText.setTextColor(ResourceUtil.getColor(R.color.tabbar_nor_color));
        mDiscoverImage.setSelected(false);
        mDiscoverText.setTextColor(ResourceUtil.getColor(R.color.tabbar_nor_color));
        mMessageImage.setSelected(false);
        mMessageText.setTextColor(ResourceUtil.getColor(R.color.tabbar_nor_color));
        mUserImage.setSelected(false);
        mUserText.setTextColor(ResourceUtil.getColor(R.color.tabbar_nor_color));
    }

    /**
     * Finishes this activity so that Back from login does not return to it.
     */
    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    // instance jpush
    public static boolean isForeground = false;
    /**
     * Starts JPush and the message receiver, then prints the IMEI, app key, package name, device
     * id and version to standard output. A null app key is replaced with a fixed message before it
     * is printed.
     */
    private void initJPush() {
        JPushInterface.init(getApplicationContext());
        registerMessageReceiver();
        String appKey = JPushUtil.getImei(getApplicationContext(),"");
        if(appKey!=null){
            System.out.println(appKey);
        }
        appKey = JPushUtil.getAppKey(getApplicationContext());
        if(appKey==null) appKey = "AppKey异常";
        System.out.println(appKey);
        String packageName = getPackageName();
        System.out.println(packageName);
        String deviceId = JPushUtil.getDeviceId(getApplicationContext());
        System.out.println(deviceId);
        String versionName = JPushUtil.GetVersion(getApplicationContext());
        System.out.println(versionName);
    }

    @Override
    protected void onResume() {
        // The static flag is true only between onResume and onPause, so other code can tell
        // whether this screen is showing.
        isForeground = true;
        super.onResume();
        JPushInterface.onResume(mContext);
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        JPushInterface.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        // On the login path the receiver was never registered, so this check is needed.
        if(mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        // No alias retry outlives the screen.
        mHandler.removeMessages(MSG_SET_ALIAS);
        super.onDestroy();
    }

    /**
     * Created and registered in registerMessageReceiver and unregistered in onDestroy.
     */
    private MyReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.welbezo.play.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public void registerMessageReceiver() {
        mMessageReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // A high priority makes this receiver one of the first to get ordered broadcasts for the
        // action.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * The message what-code for setting the alias; onDestroy removes pending messages with this
     * code.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Result of each alias request. Code 0 is logged as success. On 6002, if the device is online,
     * the same alias is reposted after 1000 * 60 = 60,000 ms; this repeats until a different code
     * comes back. Any other code is logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0://成功
                    String logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002://失败
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    if (JPushUtil.isConnected(getApplicationContext())) {
                        mHandler
                                .sendMessageDelayed(
                                        mHandler.obtainMessage(
                                                MSG_SET_ALIAS,
                                                alias
                                        ), 1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * Made with no Looper argument, so it runs on the thread that creates the activity. Both the
     * first alias request and any timeout retry go through it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // msg.obj is cast to String because setAlias and the retry only post alias
                    // strings; tags are passed as null.
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback
                    );
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * getItem returns the shared fragment at the given position, and getCount is the size of the
     * list.
     */
    class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter{
        ArrayList<Fragment> mFragments;

        public MyFragmentStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyFragmentStatePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Passes the user id straight through as the alias.
     */
    private void initAlias(String userId){
        setAlias(userId);
    }

    /**
     * Null, empty or invalid aliases are dropped without a log; a valid one is posted to mHandler
     * rather than sent to JPush directly.
     */
    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        if (!JPushUtil.isValidTagAndAlias(alias)) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

}
