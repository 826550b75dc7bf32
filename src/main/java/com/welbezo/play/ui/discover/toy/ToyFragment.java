/*
 * Shows a toy discovery screen made of a banner grid, a latest-toys list, a recent-toys grid and a
 * hot-toys grid inside a pull-to-refresh and load-more layout, filled by an injected ToyPresenter.
 * onCreate builds the Dagger graph that sets mPresenter. onCreateView binds the views and wires
 * adapters and listeners. onResume starts the first load. The presenter then calls back into the
 * display methods, which replace or append adapter data and stop the matching indicator. Because
 * these callbacks touch bound views, results may only arrive between onCreateView and
 * onDestroyView, which is why the presenter's requests are ended when the view goes.
 */
package com.welbezo.play.ui.discover.toy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.app.PlayApplication;
import com.welbezo.play.model.datatype.toy.Toy;
import com.welbezo.play.model.datatype.toy.ToyBanner;
import com.welbezo.play.ui.BaseRefreshFragment;
import com.welbezo.play.ui.discover.adapter.HotToyAdapter;
import com.welbezo.play.ui.discover.adapter.LatestToyAdapter;
import com.welbezo.play.ui.discover.adapter.RecentToyAdapter;
import com.welbezo.play.ui.discover.adapter.ToyBannerAdapter;
import com.welbezo.play.util.CommonUtil;

import java.util.List;

import javax.inject.Inject;

public class ToyFragment extends BaseRefreshFragment implements ToyContract.View {

    @Inject
    ToyPresenter mPresenter;

    @Bind(R.id.toy_banner_list)
    RecyclerView mToyBannerList;
    @Bind(R.id.latest_toy_list)
    RecyclerView mLatestToyList;
    @Bind(R.id.recent_toy_list)
    RecyclerView mRecentToyList;
    @Bind(R.id.hot_toy_list)
    RecyclerView mHotToyList;

    @Bind(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.banner_container)
    LinearLayout mBannerContainer;

    private ToyBannerAdapter mToyBannerAdapter;
    private LatestToyAdapter mLatestToyAdapter;
    private RecentToyAdapter mRecentToyAdapter;
    private HotToyAdapter mHotToyAdapter;

    /**
     * True once the first explore and hot-toy fetches have started for the current view.
     */
    private boolean mOnceLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because the fragment is attached, and the cast needs the
        // app's Application class to be PlayApplication.
        PlayApplication application = (PlayApplication) getActivity().getApplication();
        // The repository comes from the application's component and the view is this fragment via
        // ToyPresenterModule; inject then assigns mPresenter.
        DaggerToyComponent.builder()
                .playRepositoryComponent(application.getPlayRepositoryComponent())
                .toyPresenterModule(new ToyPresenterModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        // attachToRoot is false because the container attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_toy, container, false);
        // Binding must come before init, since init dereferences every bound field.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Column counts are banners 2, latest a single vertical list, recent 4 and hot 3; each
        // list has nested scrolling turned off.
        mToyBannerList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mToyBannerAdapter = new ToyBannerAdapter();
        mToyBannerList.setAdapter(mToyBannerAdapter);
        mToyBannerList.setNestedScrollingEnabled(false);

        mLatestToyList.setLayoutManager(new LinearLayoutManager(getContext()));
        mLatestToyAdapter = new LatestToyAdapter();
        mLatestToyList.setAdapter(mLatestToyAdapter);
        mLatestToyList.setNestedScrollingEnabled(false);

        mRecentToyList.setLayoutManager(new GridLayoutManager(getContext(),4));
        mRecentToyAdapter = new RecentToyAdapter();
        mRecentToyList.setAdapter(mRecentToyAdapter);
        mRecentToyList.setNestedScrollingEnabled(false);

        mHotToyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mHotToyAdapter = new HotToyAdapter();
        mHotToyList.setAdapter(mHotToyAdapter);
        mHotToyList.setNestedScrollingEnabled(false);

        // This fragment receives both callbacks, onRefresh and onLoadMore below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load runs once per view, not on every resume: onDestroyView clears the flag. It
        // is set only when a presenter exists, so without one the load is tried again on the next
        // resume.
        if (!mOnceLoad && mPresenter != null) {
            mPresenter.fetchToyExploreData();
            mPresenter.fetchHotToy();
            mOnceLoad = true;
        }
    }

    @Override
    public void displayToyBanner(List<ToyBanner> banners) {
        // On null or empty input the whole banner section is hidden and the adapter keeps whatever
        // it held before.
        if (banners == null || banners.size() == 0) {
            mBannerContainer.setVisibility(View.GONE);
        } else {
            mBannerContainer.setVisibility(View.VISIBLE);
            mToyBannerAdapter.refreshData(banners);
        }
        // One refresh leads to up to four display callbacks (three from the explore data, one from
        // hot toys), and each of them calls this.
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayLatestToy(List<Toy> latestToys) {
        mLatestToyAdapter.refreshData(latestToys);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayRecentToy(List<Toy> recentToys) {
        mRecentToyAdapter.refreshData(recentToys);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayHotToy(List<Toy> hotToys) {
        mHotToyAdapter.refreshData(hotToys);
        dismissRefresh(mSwipeToLoadLayout);
    }

    @Override
    public void displayMoreHotToy(List<Toy> hotToys) {
        // Appends the next page, whereas displayHotToy replaces the list; only the load-more
        // indicator is stopped.
        mHotToyAdapter.addData(hotToys);
        dismissLoadMore(mSwipeToLoadLayout);
    }

    @Override
    public void onLoadMore() {
        // The presenter tracks which page comes next.
        mPresenter.fetchMoreHotToy();
    }

    @Override
    public void onRefresh() {
        // Refetches both sources; fetchHotToy resets the hot list to its first page.
        if (mPresenter != null) {
            mPresenter.fetchToyExploreData();
            mPresenter.fetchHotToy();
        }
    }

    @Override
    public void setPresenter(ToyContract.Presenter presenter) {
        // During injection the presenter calls this before the field is assigned, so this returns
        // early and the field injector sets mPresenter instead.
        if (mPresenter == null) {
            return;
        }
        mPresenter = (ToyPresenter) CommonUtil.checkNotNull(presenter);
    }

    @Override
    public void handleError(Throwable e) {
        // Any failed request ends up here, so both indicators are stopped regardless of which
        // request failed.
        dismissLoadMore(mSwipeToLoadLayout);
        dismissRefresh(mSwipeToLoadLayout);
        super.handleError(e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Requests still running would answer into the unbound views: they end with the view, and
        // the next view loads again.
        mPresenter.end();
        mOnceLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends presenter subscriptions again when the fragment itself is destroyed.
        mPresenter.end();
    }
}
