/*
 * Shows one tag's header, its sku list and a two-column grid of its posts, and passes
 * pull-to-refresh and load-more to the presenter. newInstance puts the tag id in the arguments.
 * The presenter comes in through setPresenter and must be set before onResume, which fetches the
 * detail and first page of posts. Answers come back through the display methods and handleError,
 * each of which stops the matching spinner. The description starts clipped to mMaxLine lines, and
 * the arrow animates it between that height and its full height.
 */
package com.welbezo.play.ui.tagdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.model.datatype.homefeed.Post;
import com.welbezo.play.model.datatype.tagdetail.DetailTag;
import com.welbezo.play.ui.BaseRefreshFragment;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;
import com.welbezo.play.ui.custom.RefreshHeaderView;
import com.welbezo.play.ui.tagdetail.adapter.SkuAdapter;
import com.welbezo.play.ui.tagdetail.adapter.TagPostAdapter;
import com.welbezo.play.util.CommonUtil;
import com.welbezo.play.util.PicassoUtil;

import java.util.List;

/**
 * 标签详情页
 */
public class TagDetailFragment extends BaseRefreshFragment implements TagDetailContract.View {

    public static final String ARG_TAG_ID = "tagId";

    @Bind(R.id.title_bar)
    CustomTitlebarLayout mTitleBar;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mSwipeRefreshHeader;
    @Bind(R.id.iv_tag_avatar)
    ImageView mIvTagAvatar;
    @Bind(R.id.tv_tag_follower_count)
    TextView mTvTagFollowerCount;
    @Bind(R.id.tv_tag_post_count)
    TextView mTvTagPostCount;
    @Bind(R.id.btn_follow)
    Button mBtnFollow;
    @Bind(R.id.tv_description)
    TextView mTvDescription;
    @Bind(R.id.sku_list)
    RecyclerView mSkuList;
    @Bind(R.id.photo_list)
    RecyclerView mPhotoList;
    @Bind(R.id.swipe_target)
    NestedScrollView mSwipeTarget;
    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.iv_tag_description_arrow)
    ImageView mIvTagDescriptionArrow;

    /**
     * onCreate replaces this whenever arguments exist; it is the id sent with every fetch.
     */
    private String mTagId = "";
    private TagDetailContract.Presenter mPresenter;
    /**
     * Limits the first fetch to one per view: onDestroyView clears it, so a view created again (back
     * from the back stack) fetches again. It is not saved, so a recreated fragment fetches again.
     */
    private boolean mOnceLoad;
    private SkuAdapter mSkuAdapter;
    private TagPostAdapter mTagPostAdapter;

    /**
     * True while the description is shown at full height; expandText flips it before measuring.
     */
    private boolean mIsExpand;
    /**
     * Lines shown while collapsed. displayTagDetail sets that height and shows the arrow only when
     * the text needs more lines.
     */
    private int mMaxLine = 2;

    public static TagDetailFragment newInstance(String tagId) {

        Bundle args = new Bundle();
        args.putString(ARG_TAG_ID, tagId);

        TagDetailFragment fragment = new TagDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to a fixed id when the key is missing or holds null, as when the
            // launching intent carried no tag id extra.
            mTagId = bundle.getString(ARG_TAG_ID, "123456");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tag_detail, container, false);
        // Fields must be bound before init, which uses them at once.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Sku items run sideways in a single row; nested scrolling is turned off on both lists.
        mSkuList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mSkuList.setNestedScrollingEnabled(false);
        mSkuAdapter = new SkuAdapter();
        mSkuList.setAdapter(mSkuAdapter);

        // Posts fill two vertical columns whose items may differ in height.
        mPhotoList.setLayoutManager(
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mTagPostAdapter = new TagPostAdapter();
        mPhotoList.setAdapter(mTagPostAdapter);
        mPhotoList.setNestedScrollingEnabled(false);

        // The fragment itself answers both gestures, through onRefresh and onLoadMore below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter must already be set through setPresenter, or this throws
        // NullPointerException.
        if (!mOnceLoad) {
            mPresenter.fetchTagDetail(mTagId);
            mPresenter.fetchTagPost(mTagId);
            mOnceLoad = true;
        }
    }

    @Override
    public void displayTagDetail(DetailTag.DetailTagData detailTag) {
        mTitleBar.setTitle(detailTag.getText());
        // The title bar's left action works as the back button.
        mTitleBar.setOnLeftListener(v -> getActivity().onBackPressed());

        PicassoUtil.display(detailTag.getImage(), mIvTagAvatar);
        // TextUtils.isEmpty is true for null and for length zero, so either one hides the
        // description.
        if (TextUtils.isEmpty(detailTag.getDescription())) {
            mTvDescription.setVisibility(View.GONE);
        } else {
            mTvDescription.setText(detailTag.getDescription());
        }

        // Fixes the height to mMaxLine lines: with 40 px lines and mMaxLine 2, the view is 80 px
        // tall whatever the text length.
        mTvDescription.setHeight(mTvDescription.getLineHeight() * mMaxLine);
        // getLineCount gives 0 before layout, so the check is posted to run after the text is laid
        // out. With five lines and mMaxLine 2, the arrow shows.
        mTvDescription.post(() -> mIvTagDescriptionArrow.setVisibility(
                mTvDescription.getLineCount() > mMaxLine ? View.VISIBLE : View.GONE));

        if(detailTag.isFollowing()) {
            mBtnFollow.setText("已关注");
        } else {
            mBtnFollow.setText("关注");
        }

        // displayCount skips null counts, leaving both counters as they were.
        displayCount(detailTag.getCounts());
        mSkuAdapter.refreshData(detailTag.getSku());
    }

    @Override
    public void displayTagPost(List<Post> posts) {
        mTagPostAdapter.refreshData(posts);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayMoreTagPost(List<Post> posts) {
        mTagPostAdapter.addData(posts);
        dismissLoadMore(mSwipeToLoadLayout);
    }

    private void displayCount(DetailTag.Count counts) {
        if (counts != null) {
            mTvTagFollowerCount.setText(String.valueOf(counts.getFollows()));
            mTvTagPostCount.setText(String.valueOf(counts.getPosts()));
        }
    }

    @OnClick(R.id.iv_tag_description_arrow)
    void expandText(View view) {
        // Toggled first, so the branch below handles the state being entered.
        mIsExpand = !mIsExpand;

        // Stops a running height animation, so startHeight is the height the view has now and a
        // second tap reverses from there.
        mTvDescription.clearAnimation();
        int lineHeight, startHeight, heightDelta;

        startHeight = mTvDescription.getHeight();
        if (mIsExpand) {
            lineHeight = mTvDescription.getLineHeight();
            int expandLines = mTvDescription.getLineCount();
            // Target is the full text: with 40 px lines, 5 lines and a collapsed height of 80,
            // heightDelta is 200 - 80 = 120.
            heightDelta = lineHeight * expandLines - startHeight;
            // The arrow turns half a turn about its centre and, through setFillAfter, keeps its
            // final angle.
            RotateAnimation animation =
                    new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        } else {
            lineHeight = mTvDescription.getLineHeight();
            // Back to mMaxLine lines: from 200 px with 40 px lines, heightDelta is 80 - 200 =
            // -120, so the view shrinks.
            heightDelta = lineHeight * mMaxLine - startHeight;
            RotateAnimation animation =
                    new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }

        setTextAnimation(startHeight, heightDelta);
    }

    /**
     * The height changes through setHeight on each frame, so the layout around the text moves with
     * it, and the last frame's height stays once the animation ends.
     */
    private void setTextAnimation(final int startHeight, final int heightDelta) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime runs from 0 to 1, so the height moves from startHeight to
                // startHeight + heightDelta.
                mTvDescription.setHeight((int) (startHeight + heightDelta * interpolatedTime));
            }
        };
        animation.setDuration(200);
        mTvDescription.startAnimation(animation);
    }

    @Override
    public void onLoadMore() {
        mPresenter.fetchMoreTagPost(mTagId);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads only the posts; the tag header is fetched again only for a new view.
        mPresenter.fetchTagPost(mTagId);
    }

    @Override
    public void setPresenter(TagDetailContract.Presenter presenter) {
        mPresenter = CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable e) {
        // Both spinners are stopped because the failed request may have been a refresh or a load
        // more, and this method is not told which.
        super.handleError(e);
        dismissRefresh(mSwipeToLoadLayout);
        dismissLoadMore(mSwipeToLoadLayout);
        Log.e(TagDetailFragment.class.getSimpleName(), "handleError: ", e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null: the requests still running are ended, so
        // their answers don't reach the views, and the next view fetches anew.
        ButterKnife.unbind(this);
        mPresenter.end();
        mOnceLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is ended with the fragment itself, as with each of its views.
        mPresenter.end();
    }
}
