/*
 * Hosts the app's main screen: four content pages in a ViewPager with a bottom tab bar kept in
 * step with it, plus a centre button that opens a photo picker and forwards the chosen photos to
 * the post-publishing screen. onCreate only injects the presenter and starts it; the layout, view
 * binding, token refresh and pages are set up in init, which the view contract exposes. Tab taps
 * and page swipes both end in recoverButton followed by highlighting one tab, so tab order and
 * page order must stay aligned (0 home, 1 discover, 2 message, 3 personal).
 */
package com.welbezo.play.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbezo.photopicker.PhotoPicker;
import com.welbezo.play.R;
import com.welbezo.play.TokenThrowable;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.old.activity.LoginActivity;
import com.welbezo.play.old.utils.ResourceUtil;
import com.welbezo.play.postpage.PublishPostActivity;
import com.welbezo.play.ui.BaseFragment;
import com.welbezo.play.ui.discover.DiscoverFragment;
import com.welbezo.play.ui.homefeed.HomeFeedFragment;
import com.welbezo.play.ui.main.adapter.MainPagerAdapter;
import com.welbezo.play.ui.message.MessageFragment;
import com.welbezo.play.ui.personal.PersonalFragment;
import com.welbezo.play.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements MainContract.View, ViewPager.OnPageChangeListener {

    @Bind(R.id.main_fragment_viewpager)
    ViewPager mMainFragmentViewpager;
    @Bind(R.id.homepage_fragment_image)
    ImageView mHomepageFragmentImage;
    @Bind(R.id.homepage_fragment_text)
    TextView mHomepageFragmentText;
    @Bind(R.id.homepage_fragment_button)
    RelativeLayout mHomepageFragmentButton;
    @Bind(R.id.discover_fragment_image)
    ImageView mDiscoverFragmentImage;
    @Bind(R.id.discover_fragment_text)
    TextView mDiscoverFragmentText;
    @Bind(R.id.disconver_fragment_button)
    RelativeLayout mDiscoverFragmentButton;
    @Bind(R.id.video_activity_image)
    ImageView mVideoActivityImage;
    @Bind(R.id.video_activity_button)
    RelativeLayout mVideoActivityButton;
    @Bind(R.id.message_fragment_image)
    ImageView mMessageFragmentImage;
    @Bind(R.id.message_fragment_text)
    TextView mMessageFragmentText;
    @Bind(R.id.message_fragment_button)
    RelativeLayout mMessageFragmentButton;
    @Bind(R.id.profile_fragment_image)
    ImageView mProfileFragmentImage;
    @Bind(R.id.profile_fragment_text)
    TextView mProfileFragmentText;
    @Bind(R.id.profile_fragment_button)
    RelativeLayout mProfileFragmentButton;
    @Bind(R.id.main_fragment_tabs)
    LinearLayout mMainFragmentTabs;

    @Inject
    MainPresenter mPresenter;

    private ArrayList<Fragment> mFragments;
    /**
     * Page index last reported by onPageSelected; taps change it only through the page change they
     * cause.
     */
    private int mCurrentIndex;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before mPresenter is used: inject fills the @Inject field through
        // DaggerMainComponent, with this activity passed in as the view.
        DaggerMainComponent.builder()
                .playRepositoryComponent(((PlayApplication) getApplication()).getPlayRepositoryComponent())
                .mainPresenterModule(new MainPresenterModule(this))
                .build().inject(this);

        mPresenter.start();
    }

    /**
     * Not called from onCreate here. setContentView must come before ButterKnife.bind, and both
     * must come before initView, which dereferences the bound fields.
     */
    @Override
    public void init() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mPresenter.refreshToken();
        initView();
    }

    private void initView() {

        BaseFragment homeFragment = new HomeFeedFragment();
        BaseFragment discoverFragment = new DiscoverFragment();
        BaseFragment messageFragment = new MessageFragment();
        BaseFragment personalFragment = new PersonalFragment();

        // List order fixes the page indices that the select methods and onPageSelected hard-code
        // as 0 to 3.
        mFragments = new ArrayList<>();
        mFragments.add(homeFragment);
        mFragments.add(discoverFragment);
        mFragments.add(messageFragment);
        mFragments.add(personalFragment);

        mMainFragmentViewpager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragments));
        mMainFragmentViewpager.addOnPageChangeListener(this);
        // The home tab is highlighted by hand below, since selecting the page the pager already
        // shows may not report a page change.
        mMainFragmentViewpager.setCurrentItem(0);
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs never
        // recreates a fragment.
        mMainFragmentViewpager.setOffscreenPageLimit(3);

        mHomepageFragmentImage.setSelected(true);
        mHomepageFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
    }


    @OnClick(R.id.video_activity_button)
    public void toPick() {
        // Allows up to six photos; the picker's result comes back in onActivityResult under
        // PhotoPicker.REQUEST_CODE.
        PhotoPicker.newInstance().setMaxCount(6).pick(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with RESULT_OK and PhotoPicker.REQUEST_CODE are handled. The "paths" list is
        // passed on unchanged as "photo_paths".
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            for (String str : paths) {
                System.out.println(str);
            }
            Intent intent = new Intent(MainActivity.this, PublishPostActivity.class);
            intent.putStringArrayListExtra("photo_paths", paths);
            startActivity(intent);
        }
    }


    @OnClick(R.id.homepage_fragment_button)
    void selectHomePage() {
        // Clearing all tabs first leaves exactly one tab highlighted, whichever was selected
        // before.
        recoverButton();
        mHomepageFragmentImage.setSelected(true);
        mHomepageFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
        // If page 0 was not already shown, setCurrentItem triggers onPageSelected(0), which
        // repeats the same highlight and updates mCurrentIndex; for example, tapping home while on
        // page 2 ends with mCurrentIndex 0.
        mMainFragmentViewpager.setCurrentItem(0);
    }


    @OnClick(R.id.disconver_fragment_button)
    void selectDiscoverPage() {
        recoverButton();
        mDiscoverFragmentImage.setSelected(true);
        mDiscoverFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
        mMainFragmentViewpager.setCurrentItem(1);
    }


    @OnClick(R.id.message_fragment_button)
    void selectMessagePage() {
        recoverButton();
        mMessageFragmentImage.setSelected(true);
        mMessageFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
        mMainFragmentViewpager.setCurrentItem(2);
    }


    @OnClick(R.id.profile_fragment_button)
    void selectProfilePage() {
        recoverButton();
        mProfileFragmentImage.setSelected(true);
        mProfileFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
        mMainFragmentViewpager.setCurrentItem(3);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // The cast accepts only a MainPresenter; any other Presenter implementation raises
        // ClassCastException.
        mPresenter = (MainPresenter) CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable throwable) {
        // A TokenThrowable sends the user to login and finishes this activity, but every error,
        // that one included, is still logged.
        if (throwable instanceof TokenThrowable) {
            jumpToLogin();
        }
        Log.e(MainActivity.class.getSimpleName(), "handleError: " + throwable.getMessage(), throwable);
    }

    @Override
    public void jumpToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // REORDER_TO_FRONT brings an existing LoginActivity in the task forward instead of
        // starting another, and finish() removes this screen so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        recoverButton();
        // A position outside 0 to 3 leaves every tab in the normal state while still being stored
        // in mCurrentIndex.
        switch (position) {
            case 0:
                mHomepageFragmentImage.setSelected(true);
                mHomepageFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                break;
            case 1:
                mDiscoverFragmentImage.setSelected(true);
                mDiscoverFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                break;
            case 2:
                mMessageFragmentImage.setSelected(true);
                mMessageFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                break;
            case 3:
                mProfileFragmentImage.setSelected(true);
                mProfileFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_sel_color));
                break;
        }
        mCurrentIndex = position;
    }

    /**
     * Resets all four page tabs to unselected, the normal colour and no background. The video
     * button is left alone because it has no page.
     */
    private void recoverButton() {
        mHomepageFragmentImage.setSelected(false);
        mHomepageFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_nor_color));
        mHomepageFragmentButton.setBackgroundDrawable(null);

        mDiscoverFragmentImage.setSelected(false);
        mDiscoverFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_nor_color));
        mDiscoverFragmentButton.setBackgroundDrawable(null);

        mMessageFragmentImage.setSelected(false);
        mMessageFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_nor_color));
        mMessageFragmentButton.setBackgroundDrawable(null);

        mProfileFragmentImage.setSelected(false);
        mProfileFragmentText.setTextColor(ResourceUtil.getColor(R.color.tabbar_nor_color));
        mProfileFragmentButton.setBackgroundDrawable(null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with mPresenter.start() in onCreate.
        mPresenter.end();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MobclickAgent calls in onResume and onPause are paired so every reported resume has
        // a matching pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
