/*
 * Shows one user's profile, a three-column grid of their photos and a follow button, acting as the
 * view half of the user-detail contract. The user id comes from the fragment arguments. Every
 * onResume asks the presenter for the profile and the photo list, pull-to-refresh reloads the
 * photos, and load-more asks for further photos. The presenter answers through the display methods
 * and changeFollowState, and the last relationship reported decides whether a button tap follows
 * or unfollows. setPresenter must run before the fragment resumes, as every fetch goes through
 * mPresenter.
 */
package com.welbezo.play.ui.userdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.personal.PersonalPost;
import com.welbezo.play.ui.BaseRefreshFragment;
import com.welbezo.play.ui.adapter.PostPhotoAdapter;
import com.welbezo.play.util.CommonUtil;
import com.welbezo.play.util.PicassoUtil;

import java.util.List;

public class UserDetailFragment extends BaseRefreshFragment implements UserDetailContract.View {

    public static final String ARG_USER_ID = "userId";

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

    @Bind(R.id.tv_fans_count)
    TextView mTvFansCount;

    @Bind(R.id.tv_follow_count)
    TextView mTvFollowCount;

    @Bind(R.id.user_photo_list)
    RecyclerView mUserPhotoList;

    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.btn_follow)
    TextView mBtnFollow;

    private UserDetailContract.Presenter mPresenter;
    private String mUserId;
    private PostPhotoAdapter mUserPhotoAdapter;
    /**
     * Mirrors the last relationship passed to changeFollowState; it starts false, so a tap before
     * any profile data arrives sends a follow request.
     */
    private boolean mIsFollowed = false;

    public static UserDetailFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default applies when the key holds no string, as when newInstance was given
            // null; without any arguments mUserId stays null.
            mUserId = getArguments().getString(ARG_USER_ID, "123456");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_detail, container, false);
        // Binding must come before init, which configures the bound list and refresh layout.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mUserPhotoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mUserPhotoAdapter = new PostPhotoAdapter();
        mUserPhotoList.setAdapter(mUserPhotoAdapter);
        mUserPhotoList.setNestedScrollingEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to the screen reloads both profile and photos.
        mPresenter.fetchUserData(mUserId);
        mPresenter.fetchUserPhoto(mUserId);
    }

    @Override
    public void displayUserData(User.UserData userData) {
        // A null result leaves the previous contents; getLevel and getGender are dereferenced
        // directly, so a non-null profile needs both.
        if (userData != null) {
            mTvUserNickname.setText(userData.getNickname());
            mTvUserBio.setText(userData.getBio());
            mIvUserLevel.setImageResource(userData.getLevel().levelImage());
            mIvUserGender.setImageResource(userData.getGender().genderImageResource());
            setCount(userData.getCounts());

            PicassoUtil.display(userData.getCover(), mIvUserCover);
            PicassoUtil.display(userData.getAvatar(), mIvUserAvatar);

            // Sets the button to match the relationship reported with the profile.
            changeFollowState(userData.getRelationship());

        }
    }

    private void setCount(User.UserCount counts) {
        // Null counts leave both counters showing their earlier text.
        if (counts != null) {
            mTvFansCount.setText(String.valueOf(counts.getFollowers()));
            mTvFollowCount.setText(String.valueOf(counts.getFollowing()));
        }
    }

    @Override
    public void displayUserPhoto(List<PersonalPost.Post> posts) {
        // Replaces the grid contents and stops the refresh indicator, ending both the resume load
        // and a pull-to-refresh.
        mUserPhotoAdapter.refreshData(posts);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayMoreUserPhoto(List<PersonalPost.Post> posts) {
        mUserPhotoAdapter.addData(posts);
        dismissLoadMore(mSwipeToLoadLayout);
    }

    @OnClick(R.id.btn_follow)
    void followOrUnFollow() {
        // The button state itself is not changed here; it changes only when changeFollowState is
        // next called.
        if (!mIsFollowed) {
            mPresenter.followUser(mUserId);
        } else {
            mPresenter.unfollowUser(mUserId);
        }
    }

    @Override
    public void changeFollowState(int relationship) {
        // Example: 0 selects the first label, round_rect_yellow and the parsed colour, and clears
        // mIsFollowed; 2 or any other value selects the second label, white text and the solid
        // drawable, and sets mIsFollowed.
        if (relationship == 0) {
            mBtnFollow.setText("+关注");
            mBtnFollow.setBackgroundResource(R.drawable.round_rect_yellow);
            mBtnFollow.setTextColor(Color.parseColor("#f9d019"));
            mIsFollowed = false;
        } else {
            mBtnFollow.setText("已关注");
            mBtnFollow.setTextColor(Color.WHITE);
            mBtnFollow.setBackgroundResource(R.drawable.round_rect_yellow_solid);
            mIsFollowed = true;
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for more photos of the same user; displayMoreUserPhoto is the view method that
        // appends them.
        mPresenter.fetchMoreUserPhoto(mUserId);
    }

    @Override
    public void onRefresh() {
        mPresenter.fetchUserPhoto(mUserId);
    }


    @Override
    public void setPresenter(UserDetailContract.Presenter presenter) {
        mPresenter = CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable e) {
        // Both indicators are dismissed because the failed request may have been a refresh or a
        // load-more.
        dismissRefresh(mSwipeToLoadLayout);
        dismissLoadMore(mSwipeToLoadLayout);
        Log.e(UserDetailFragment.class.getSimpleName(), "handleError: ", e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. From here until a new onCreateView they are null, so the
        // requests still running are ended; the next onResume fetches again.
        ButterKnife.unbind(this);
        mPresenter.end();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter with the fragment itself too, as with each of its views.
        mPresenter.end();
    }
}
