/*
 * Hosts a two-tab discover page whose view pager shows a recommend fragment and a toy fragment,
 * with the tabs generated from the pager. The child fragments are created once in the constructor,
 * placed in mFragments during onCreate, and handed to a DiscoverPagerAdapter on the child fragment
 * manager when the view is created. The search button opens the search screen.
 */
package com.welbezo.play.ui.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbezo.play.R;
import com.welbezo.play.ui.BaseFragment;
import com.welbezo.play.ui.discover.adapter.DiscoverPagerAdapter;
import com.welbezo.play.ui.discover.recommend.RecommendFragment;
import com.welbezo.play.ui.discover.toy.ToyFragment;
import com.welbezo.play.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment {

  @Bind(R.id.tab_layout)
  TabLayout mTabLayout;

  @Bind(R.id.discover_pager)
  ViewPager mDiscoverPager;

  private List<Fragment> mFragments = new ArrayList<>();

  /**
   * Indexed by pager position, so its order and length must match mFragments: position 0 takes the
   * recommend title and position 1 the toy title.
   */
  private int[] tabTitleResId = {R.string.recommend, R.string.toy};

  private RecommendFragment mRecommendFragment;
  private ToyFragment mToyFragment;

  public DiscoverFragment() {
    mRecommendFragment = new RecommendFragment();
    mToyFragment = new ToyFragment();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Clearing first keeps the list at exactly two entries even if onCreate runs again on this
    // instance, so the pages and tabs are not duplicated.
    if (mFragments.size() != 0) mFragments.clear();
    mFragments.add(mRecommendFragment);
    mFragments.add(mToyFragment);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView: ");
    View view = inflater.inflate(R.layout.fragment_discover, container, false);
    ButterKnife.bind(this, view);
    init();
    return view;
  }

  private void init() {
    DiscoverPagerAdapter pagerAdapter =
        new DiscoverPagerAdapter(getChildFragmentManager(), mFragments) {
          @Override public CharSequence getPageTitle(int position) {
            return getString(tabTitleResId[position]);
          }
        };
    mDiscoverPager.setAdapter(pagerAdapter);
    // Creates one tab per adapter page, titled by getPageTitle, and keeps tab selection and
    // swiping in step; the adapter is set just before this so the tabs can be built from it.
    mTabLayout.setupWithViewPager(mDiscoverPager);
  }

  // Search
  @OnClick(R.id.btn_search)
  void jumpToSearch() {
    Intent intent = new Intent(getContext(), SearchActivity.class);
    startActivity(intent);
  }

  @Override public void handleError(Throwable throwable) {
    super.handleError(throwable);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
