/*
 * Finds RecommendFragment's five view fields by id in the fragment's inflated view and casts each
 * to its declared type, and clears them on unbind. The fragment calls bind with its newly inflated
 * view in onCreateView and unbind in onDestroyView, so the fields point at views only while a view
 * exists.
 */
package com.welbezo.play.ui.discover.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welbezo.play.R;
import com.welbezo.play.ui.custom.BannerViewPager;

public class RecommendFragment$$ViewBinder<T extends com.welbezo.play.ui.discover.recommend.RecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here with the quoted field name, before the fragment's init touches
        // any of these fields.
        view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.recommend_gv, "field 'mPhotoGrid'");
        target.mPhotoGrid = finder.castView(view, R.id.recommend_gv, "field 'mPhotoGrid'");
        view = finder.findRequiredView(source, R.id.recommend_banner_viewpager, "field 'mBannerViewPager'");
        target.mBannerViewPager = finder.castView(view, R.id.recommend_banner_viewpager, "field 'mBannerViewPager'");
        view = finder.findRequiredView(source, R.id.recommend_rv_hot_tags, "field 'mTagList'");
        target.mTagList = finder.castView(view, R.id.recommend_rv_hot_tags, "field 'mTagList'");
        view = finder.findRequiredView(source, R.id.explore_user_list, "field 'mExploreUserList'");
        target.mExploreUserList = finder.castView(view, R.id.explore_user_list, "field 'mExploreUserList'");
    }

    @Override public void unbind(T target) {
        // Nulling all five lets an old view be released while the fragment instance lives on.
        target.mSwipeToLoadLayout = null;
        target.mPhotoGrid = null;
        target.mBannerViewPager = null;
        target.mTagList = null;
        target.mExploreUserList = null;
    }
}
