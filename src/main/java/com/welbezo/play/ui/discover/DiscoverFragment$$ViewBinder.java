/*
 * Binds the tab layout and view pager fields of a DiscoverFragment and wires the search button to
 * its jumpToSearch method. The click goes through ButterKnife's DebouncingOnClickListener, which
 * suppresses repeated clicks fired in quick succession. unbind clears only the two fields, and the
 * search listener stays on its view.
 */
package com.welbezo.play.ui.discover;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welbezo.play.R;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.discover_pager, "field 'mDiscoverPager'");
    target.mDiscoverPager = finder.castView(view, R.id.discover_pager, "field 'mDiscoverPager'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'jumpToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mDiscoverPager = null;
  }
}
