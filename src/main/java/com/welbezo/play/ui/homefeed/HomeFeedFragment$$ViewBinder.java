/*
 * Binds the home feed fragment's five view fields with ButterKnife: bind looks up each view by id
 * in the inflated layout, casts it to the field's type and stores it, and unbind sets the same
 * fields back to null.
 */
package com.welbezo.play.ui.homefeed;

import android.view.View;

import butterknife.ButterKnife;

import com.welbezo.play.R;

public class HomeFeedFragment$$ViewBinder<T extends com.welbezo.play.ui.homefeed.HomeFeedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted field name
        // goes into that error message.
        view = finder.findRequiredView(source, R.id.homepage_titlebar, "field 'mHomepageTitlebar'");
        target.mHomepageTitlebar = finder.castView(view, R.id.homepage_titlebar, "field 'mHomepageTitlebar'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
        target.mSwipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mPostList'");
        target.mPostList = finder.castView(view, R.id.swipe_target, "field 'mPostList'");
        view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'");
        target.mSwipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'");
        view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mHomepageTitlebar = null;
        target.mSwipeRefreshHeader = null;
        target.mPostList = null;
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeToLoadLayout = null;
    }
}
