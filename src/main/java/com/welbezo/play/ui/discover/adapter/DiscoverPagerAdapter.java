package com.welbezo.play.ui.discover.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the discover tab: one page per fragment of the list, in its order. The titles come
 * from the caller (DiscoverFragment overrides getPageTitle).
 */
public class DiscoverPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public DiscoverPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
