/*
 * Shows the recommend screen: a banner pager, horizontal lists of users and tags, and a
 * three-column photo grid, all inside a layout with pull-to-refresh and load-more. onCreate builds
 * a DaggerRecommendComponent to inject the presenter, onCreateView inflates and binds the views
 * and sets up adapters, and onResume starts the presenter once per view. The presenter answers
 * through the display methods, which fill the adapters and close the refresh or load-more
 * indicator; onDestroyView unbinds, ends the presenter and resets the load flag.
 */
package com.welbezo.play.ui.discover.recommend;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.datatype.recommend.Banner;
import com.welbezo.play.model.datatype.recommend.ChoicePost;
import com.welbezo.play.model.datatype.recommend.HotTag;
import com.welbezo.play.model.datatype.recommend.HotUser;
import com.welbezo.play.ui.BaseRefreshFragment;
import com.welbezo.play.ui.custom.BannerViewPager;
import com.welbezo.play.ui.discover.adapter.ChoicePhotoAdapter;
import com.welbezo.play.ui.discover.adapter.ExploreUserAdapter;
import com.welbezo.play.ui.discover.adapter.HotTagAdapter;
import com.welbezo.play.util.CommonUtil;

import java.util.List;

import javax.inject.Inject;

public class RecommendFragment extends BaseRefreshFragment implements RecommendContract.View {

    @Inject
    RecommendPresenter mPresenter;

    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.recommend_gv)
    RecyclerView mPhotoGrid;

    @Bind(R.id.recommend_banner_viewpager)
    BannerViewPager mBannerViewPager;

    @Bind(R.id.recommend_rv_hot_tags)
    RecyclerView mTagList;

    @Bind(R.id.explore_user_list)
    RecyclerView mExploreUserList;

    private ChoicePhotoAdapter mChoicePhotoAdapter;
    private ExploreUserAdapter mExploreUserAdapter;
    private HotTagAdapter mHotTagAdapter;

    private boolean mOnceLoad;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the app's Application is a PlayApplication. Both builder parts are set
        // before build, which throws otherwise; the module gets this fragment as the view, and
        // inject fills mPresenter before onCreateView runs.
        PlayApplication application = (PlayApplication) getActivity().getApplication();
        DaggerRecommendComponent.builder()
                .playRepositoryComponent(application.getPlayRepositoryComponent())
                .recommendPresenterModule(new RecommendPresenterModule(this))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        // Passing false for attachToRoot leaves attaching to the fragment manager, which adds the
        // returned view to container.
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Binding comes before init, which reads every bound field.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init() {
        mExploreUserList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mExploreUserAdapter = new ExploreUserAdapter();
        mExploreUserList.setAdapter(mExploreUserAdapter);

        mTagList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHotTagAdapter = new HotTagAdapter();
        mTagList.setAdapter(mHotTagAdapter);

        // Three columns per row; nested scrolling is off, so the grid sends no nested scroll
        // events to the layout around it.
        mPhotoGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mChoicePhotoAdapter = new ChoicePhotoAdapter();
        mPhotoGrid.setAdapter(mChoicePhotoAdapter);
        mPhotoGrid.setNestedScrollingEnabled(false);

        // The fragment itself answers both gestures through onRefresh and onLoadMore below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() runs on the first resume of each view only, and later resumes keep what was
        // loaded. onDestroyView clears the flag, so a new view of the same instance loads again.
        if (!mOnceLoad && mPresenter != null) {
            mPresenter.start();

            mOnceLoad = true;
        }
    }

    @Override
    public void displayBanner(List<Banner> banners) {
        mBannerViewPager.setBannerAdapterData(getChildFragmentManager(), banners);
    }

    @Override
    public void displayHotUser(List<HotUser> hotUsers) {
        mExploreUserAdapter.refreshData(hotUsers);
    }

    @Override
    public void displayHotTag(List<HotTag> hotTags) {
        mHotTagAdapter.refreshData(hotTags);
        // Both displayHotTag and displayChoicePhoto close the refresh indicator, so a refresh from
        // onRefresh ends when the first of them arrives; displayBanner and displayHotUser leave it
        // as is.
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayChoicePhoto(List<ChoicePost> posts) {
        mChoicePhotoAdapter.refreshData(posts);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayMoreChoicePhoto(List<ChoicePost> posts) {
        // Load-more adds to the grid's posts rather than replacing them, unlike
        // displayChoicePhoto.
        mChoicePhotoAdapter.addData(posts);
        dismissLoadMore(mSwipeToLoadLayout);
    }

    @Override
    public void onLoadMore() {
        if (mPresenter != null) {
            // The null check covers a call before injection or setPresenter has set mPresenter.
            mPresenter.fetchMoreChoicePhoto();
        }
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            // A pull-to-refresh reloads the explore data and the choice photos; fetching more
            // photos is left to onLoadMore.
            mPresenter.fetchExploreData();
            mPresenter.fetchChoicePhoto();
        }
    }

    @Override
    public void setPresenter(RecommendContract.Presenter presenter) {
        // The cast ties this view to RecommendPresenter; any other Presenter type throws
        // ClassCastException here.
        mPresenter = (RecommendPresenter) CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable throwable) {
        // Both indicators are closed because the error may come from a refresh or a load-more
        // request, and this view does not know which.
        dismissLoadMore(mSwipeToLoadLayout);
        dismissRefresh(mSwipeToLoadLayout);
        super.handleError(throwable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the view is destroyed so the fields stop pointing at old views, since the
        // fragment can outlive its view. Requests still running end with the view, as their answers
        // would reach the unbound fields, and the next view loads again.
        ButterKnife.unbind(this);
        mPresenter.end();
        mOnceLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is ended with each view (onDestroyView) and with the fragment itself.
        mPresenter.end();
    }

}
