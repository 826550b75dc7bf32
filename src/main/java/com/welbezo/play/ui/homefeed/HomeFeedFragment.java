/*
 * Shows the home feed as a pull-to-refresh, load-more list and routes user actions to
 * HomeFeedPresenter. onCreate injects the presenter through DaggerHomeFeedComponent, and
 * onCreateView binds the views and runs init, which sets up the list, the listeners and the first
 * fetch. The presenter then calls back into displayPosts, displayMorePosts, updatePraiseList,
 * showUserDialog and changeFollowState. The praised row and the user dialog are kept in fields, so
 * updatePraiseList and changeFollowState act on whichever was opened last.
 */
package com.welbezo.play.ui.homefeed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.EmojiType;
import com.welbezo.play.model.datatype.homefeed.HomeFeed;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.homefeed.PostLike;
import com.welbezo.play.model.datatype.homefeed.Praise;
import com.welbezo.play.ui.BaseRefreshFragment;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;
import com.welbezo.play.ui.custom.LoadMoreFooterView;
import com.welbezo.play.ui.custom.PraisePopupWindow;
import com.welbezo.play.ui.custom.RefreshHeaderView;
import com.welbezo.play.ui.custom.UserInfoDialog;
import com.welbezo.play.ui.homefeed.adapter.HomeFeedAdapter;
import com.welbezo.play.util.CommonUtil;

import javax.inject.Inject;

/**
 * @package com.welbezo.play.ui.homefeed
 */
public class HomeFeedFragment extends BaseRefreshFragment implements HomeFeedContract.View {


    @Bind(R.id.homepage_titlebar)
    CustomTitlebarLayout mHomepageTitlebar;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mSwipeRefreshHeader;
    @Bind(R.id.swipe_target)
    RecyclerView mPostList;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mSwipeLoadMoreFooter;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Set in onCreate by injection, before onCreateView runs, and replaceable through
     * setPresenter.
     */
    @Inject
    HomeFeedPresenter mPresenter;

    private PraisePopupWindow mPraisePopupWindow;
    private UserInfoDialog mUserInfoDialog;
    private HomeFeedAdapter mHomeFeedAdapter;
    /**
     * Row whose praise button was tapped most recently; updatePraiseList updates this row, so a
     * praise result lands on the last row opened.
     */
    private HomeFeedAdapter.PostViewHolder mPostViewHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayApplication application = (PlayApplication) getActivity().getApplication();
        // Injection happens here rather than in onCreateView so that mPresenter is ready when init
        // starts the first fetch; the module is built with this fragment.
        DaggerHomeFeedComponent.builder()
                .playRepositoryComponent(application.getPlayRepositoryComponent())
                .homeFeedPresenterModule(new HomeFeedPresenterModule(this))
                .build()
                .inject(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        // Views must be bound before init, which uses the bound fields.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {

        showRefresh(mSwipeToLoadLayout);

        mPraisePopupWindow = new PraisePopupWindow(getContext());
        mHomepageTitlebar.setTitleImageResource(R.drawable.play_logo_text);
        mHomepageTitlebar.setLeftGone();
        // Tapping the title bar jumps the list back to the first post.
        mHomepageTitlebar.setOnClickListener(v -> {
            mPostList.scrollToPosition(0);
        });
        mPostList.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeFeedAdapter = new HomeFeedAdapter(getActivity());
        mPostList.setAdapter(mHomeFeedAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // A praise tap on a row opens or closes the emoji popup for that post through
        // showPraiseWindow.
        mHomeFeedAdapter.setOnPraiseClickListener((post, postViewHolder, view) -> {
            showPraiseWindow(post, postViewHolder, view);
        });

        // Any scroll dismisses the popup so that it does not stay over a row that has moved.
        mPostList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mPraisePopupWindow != null) {
                    mPraisePopupWindow.dismiss();
                }
            }
        });


        // Starts the first load through the presenter's start method, with the refresh indicator
        // shown.
        if (mPresenter != null) {
            showRefresh(mSwipeToLoadLayout);
            mPresenter.start();
        }

        mHomeFeedAdapter.setOnUserAvatarClickListener(userId -> {
            mPresenter.fetchUserData(userId);
        });

    }

    final void showPraiseWindow(Post post, HomeFeedAdapter.PostViewHolder viewHolder, View view) {
        mPostViewHolder = viewHolder;
        // The listener is replaced on every call, so an emoji pick praises the post from the
        // latest tap; the result comes back through updatePraiseList.
        mPraisePopupWindow.setOnEmojiClickListener((emojiType, popupView) -> {
            Praise praise = new Praise();
            praise.setCode(emojiType);
            mPresenter.praisePost(post.getId(), praise);
        });
        mPraisePopupWindow.showOrDismiss(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(HomeFeedContract.Presenter presenter) {
        // CommonUtil.checkNotNull is applied and the result is cast, so a presenter of another
        // Contract.Presenter type fails here with ClassCastException.
        mPresenter = (HomeFeedPresenter) CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable e) {
        // The failure may come from a refresh or a load-more: both indicators stop, so the list
        // can be pulled again.
        dismissRefresh(mSwipeToLoadLayout);
        dismissLoadMore(mSwipeToLoadLayout);
        super.handleError(e);
    }

    @Override
    public void displayPosts(HomeFeed.FeedData feedData) {
        // Null data leaves both the list and the refresh indicator unchanged; otherwise the
        // adapter's data is replaced with this page.
        if (feedData != null) {
            mHomeFeedAdapter.refreshData(feedData.getPosts());
            dismissRefresh(mSwipeToLoadLayout);
        }
    }

    @Override
    public void displayMorePosts(HomeFeed.FeedData feedData) {
        if (feedData != null) {
            // Appends to the posts already in the adapter rather than replacing them.
            mHomeFeedAdapter.addData(feedData.getPosts());
            dismissLoadMore(mSwipeToLoadLayout);
        }
    }

    @Override
    public void updatePraiseList(PostLike postLike) {
        // Depends on showPraiseWindow having set mPostViewHolder first, and closes the popup
        // afterwards.
        mPostViewHolder.updatePraiseUserList(postLike);
        mPraisePopupWindow.dismiss();
    }

    @Override
    public void showUserDialog(User.UserData userData) {
        mUserInfoDialog = new UserInfoDialog(getContext(), userData);
        // The dialog's current follow flag picks the action, which is follow when not followed and
        // unfollow otherwise; the new state comes back through changeFollowState.
        mUserInfoDialog.setOnFollowBtnClickListener(() -> {
            if (!mUserInfoDialog.isFollowed()) {
                mPresenter.followUser(userData.getId());
            } else {
                mPresenter.unfollowUser(userData.getId());
            }
        });
        mUserInfoDialog.show();
    }

    @Override
    public void changeFollowState(int relationship) {
        // Acts on the dialog from the most recent showUserDialog call.
        mUserInfoDialog.setFollowState(relationship);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields before the presenter is told to end.
        ButterKnife.unbind(this);
        mPresenter.end();
    }

    /**
     * SwipeToLoadLayout calls this, because init registers the fragment as both its refresh
     * listener and its load-more listener.
     */
    @Override
    public void onLoadMore() {
        mPresenter.fetchMoreHomeFeed();
    }

    @Override
    public void onRefresh() {
        mPresenter.fetchHomeFeed();
    }
}
