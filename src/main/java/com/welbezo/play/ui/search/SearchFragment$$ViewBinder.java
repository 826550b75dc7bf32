/*
 * Copies the search screen's views out of a layout source into a SearchFragment's fields, and
 * wires the cancel button to cancelSearch through a debounced click listener. Every lookup goes
 * through findRequiredView, and the quoted description names the field or method the view is bound
 * to.
 */
package com.welbezo.play.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbezo.play.R;

public class SearchFragment$$ViewBinder<T extends com.welbezo.play.ui.search.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast to the field's declared type, so a layout view of the wrong
    // class fails here instead of later.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
    target.mSwipeRefreshHeader = finder.castView(view, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mResultList'");
    target.mResultList = finder.castView(view, R.id.swipe_target, "field 'mResultList'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'");
    target.mSwipeLoadMoreFooter = finder.castView(view, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'");
    view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    // The cancel button is not kept in a field, so only its listener refers to it, and unbind does
    // not clear it.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.cancelSearch();
      }
    });
  }

  /**
   * Clears exactly the six view fields set in bind, so the fragment stops referring to views from
   * a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.mTabLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mResultList = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
  }
}
