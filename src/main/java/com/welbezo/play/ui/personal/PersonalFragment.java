/*
 * Shows a user's profile header and a grid of their posted photos, loaded in pages. onCreate
 * injects the presenter through DaggerPersonalComponent, and onCreateView binds the views and
 * starts the presenter. The swipe layout's refresh and load-more gestures call back into the
 * presenter, which answers through the display methods. Returning from the modify-info screen puts
 * the layout into refreshing, and the presenter is ended when the view or the fragment is
 * destroyed.
 */
package com.welbezo.play.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.datatype.homefeed.LevelType;
import com.welbezo.play.model.datatype.personal.PersonalPost;
import com.welbezo.play.old.profilepage.activity.ExitActivity;
import com.welbezo.play.ui.BaseRefreshFragment;
import com.welbezo.play.ui.adapter.PostPhotoAdapter;
import com.welbezo.play.ui.modifyinfo.ModifyInfoActivity;
import com.welbezo.play.util.CommonUtil;
import com.welbezo.play.util.PicassoUtil;

import java.util.List;

import javax.inject.Inject;

public class PersonalFragment extends BaseRefreshFragment implements PersonalContract.View {

    /**
     * Request code for ModifyInfoActivity; onActivityResult checks only this code, so a cancelled
     * edit is handled the same way as a saved one.
     */
    public static final int REQUEST_MODIFY = 110;

    @Inject
    PersonalPresenter mPresenter;

    // UI
    @Bind(R.id.iv_user_cover)
    ImageView mIvUserCover;
    @Bind(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @Bind(R.id.tv_user_nickname)
    TextView mTvUserNickname;
    @Bind(R.id.iv_user_gender)
    ImageView mIvUserGender;
    @Bind(R.id.iv_user_level)
    ImageView mIvUserLevel;
    @Bind(R.id.tv_user_bio)
    TextView mTvUserBio;
    @Bind(R.id.profile_tv_fans_count)
    TextView mTvFansCount;
    @Bind(R.id.profile_tv_follow_count)
    TextView mTvFollowCount;
    @Bind(R.id.profile_tv_collect_count)
    TextView mTvCollectCount;
    @Bind(R.id.profile_tv_buy_count)
    TextView mTvBuyCount;
    @Bind(R.id.user_photo_list)
    RecyclerView mUserPhotoList;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // User Photo
    private PostPhotoAdapter mPersonalPhotoAdapter;

    /**
     * On the first resume this leads to a second start() after the one in init(); the flag is
     * never reset, so views created later rely on init() alone.
     */
    private boolean mOnceLoad = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the app's Application to be a PlayApplication; injecting here, before
        // onCreateView, guarantees mPresenter is set when init() uses it.
        PlayApplication playApp = (PlayApplication) getActivity().getApplication();
        DaggerPersonalComponent.builder()
                .playRepositoryComponent(playApp.getPlayRepositoryComponent())
                .personalPresenterModule(new PersonalPresenterModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding must come before init(), which uses the bound RecyclerView and swipe layout.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init() {

        // Uses a three-column grid; nested scrolling is disabled below, so the list does not
        // dispatch nested scroll events to its parents.
        mUserPhotoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPersonalPhotoAdapter = new PostPhotoAdapter();
        mUserPhotoList.setAdapter(mPersonalPhotoAdapter);
        mUserPhotoList.setNestedScrollingEnabled(false);

        // The fragment serves as both listeners: a pull down calls onRefresh and a pull past the
        // end calls onLoadMore.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mPresenter.start();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mOnceLoad) {
            mPresenter.start();
            mOnceLoad = true;
        }
    }

    @OnClick(R.id.btn_modify_info)
    void jumpToModifyInfo(){
        Intent intent = new Intent(getContext(), ModifyInfoActivity.class);
        startActivityForResult(intent, REQUEST_MODIFY);
    }

    @OnClick(R.id.btn_setting)
    void jumpToSetting() {
        Intent intent = new Intent(getContext(), ExitActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODIFY) {
            // resultCode and data are ignored; setting the layout to refreshing is the step that
            // leads toward onRefresh, which reloads the user data and photos.
            mSwipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void displayUserData(User.UserData user) {

        // A null user leaves the header unchanged.
        if (user != null) {

            mTvUserNickname.setText(user.getNickname());
            mTvUserBio.setText(user.getBio());
            // A missing level falls back to LevelType.Zero and a missing gender to GenderType.M,
            // so both image views always receive a resource.
            LevelType levelType = user.getLevel() == null ?
                    LevelType.Zero : user.getLevel();
            mIvUserLevel.setImageResource(levelType.levelImage());
            GenderType genderType = user.getGender() == null ?
                    GenderType.M : user.getGender();
            mIvUserGender.setImageResource(genderType.genderImageResource());
            // Counts may be null; setCount then leaves the four counters as they were.
            setCount(user.getCounts());

            PicassoUtil.display(user.getCover(), mIvUserCover);
            PicassoUtil.display(user.getAvatar(), mIvUserAvatar);
        }

    }

    @Override
    public void displayPersonalPhoto(List<PersonalPost.Post> result) {
        // A refreshed page replaces the adapter's contents, then the refresh indicator is
        // dismissed.
        mPersonalPhotoAdapter.refreshData(result);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayMorePersonalPhoto(List<PersonalPost.Post> result) {
        // A further page is appended rather than replacing the list, then the load-more indicator
        // is dismissed.
        mPersonalPhotoAdapter.addData(result);
        dismissLoadMore(mSwipeToLoadLayout);
    }

    private void setCount(User.UserCount counts) {

        if (counts != null) {

            // The wish count goes to the collect field and owns to the buy field; followers and
            // following fill the fans and follow fields.
            mTvCollectCount.setText(String.valueOf(counts.getWish()));
            mTvBuyCount.setText(String.valueOf(counts.getOwns()));
            mTvFansCount.setText(String.valueOf(counts.getFollowers()));
            mTvFollowCount.setText(String.valueOf(counts.getFollowing()));

        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.fetchMorePersonalPhoto();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads both the profile and the photos; each request answers through its own
        // display method.
        mPresenter.fetchUserData();
        mPresenter.fetchPersonalPhoto();
    }

    @Override
    public void setPresenter(PersonalContract.Presenter presenter) {
        // Any other Presenter implementation makes the cast throw ClassCastException.
        mPresenter = (PersonalPresenter)CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable throwable) {
        // Both indicators are dismissed because the failed request may have come from either
        // gesture.
        dismissLoadMore(mSwipeToLoadLayout);
        dismissRefresh(mSwipeToLoadLayout);
        super.handleError(throwable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null until the next onCreateView. Requests still
        // running would answer into them: they end with the view, and the next view's init() starts
        // again.
        ButterKnife.unbind(this);
        mPresenter.end();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is ended with each view (onDestroyView) and with the fragment.
        mPresenter.end();
    }
}
