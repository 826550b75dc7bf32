package com.welbezo.play.ui.discover.toy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;

/**
 * Finds and injects annotated views and methods in the specified {@link ToyFragment}.
 * Injected views will be saved into the target object.
 *
 * @generated
 */
public class ToyFragment$$ViewBinder<T extends ToyFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Inject annotated views and methods in the specified {@link ToyFragment} into
   * the current target.
   * @param finder Container in which the injected views will be searched.
   * @param target Target in which the injected views will be saved into.
   * @param source Source of the injected views (for Views this is the parent View, for
   *               Activities this is the Activity instance).
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Find the views requested in the injection
    view = finder.findRequiredView(source, R.id.toy_banner_list, "field 'mToyBannerList'");
    target.mToyBannerList = finder.castView(view, R.id.toy_banner_list, "field 'mToyBannerList'");
    view = finder.findRequiredView(source, R.id.latest_toy_list, "field 'mLatestToyList'");
    target.mLatestToyList = finder.castView(view, R.id.latest_toy_list, "field 'mLatestToyList'");
    view = finder.findRequiredView(source, R.id.recent_toy_list, "field 'mRecentToyList'");
    target.mRecentToyList = finder.castView(view, R.id.recent_toy_list, "field 'mRecentToyList'");
    view = finder.findRequiredView(source, R.id.hot_toy_list, "field 'mHotToyList'");
    target.mHotToyList = finder.castView(view, R.id.hot_toy_list, "field 'mHotToyList'");
    view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.banner_container, "field 'mBannerContainer'");
    target.mBannerContainer = finder.castView(view, R.id.banner_container, "field 'mBannerContainer'");
  }

  @Override public void unbind(T target) {
    target.mToyBannerList = null;
    target.mLatestToyList = null;
    target.mRecentToyList = null;
    target.mHotToyList = null;
    target.mSwipeToLoadLayout = null;
    target.mBannerContainer = null;
  }
}
