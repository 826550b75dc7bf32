/*
 * Feeds a ViewPager one page per fragment, where position i shows mFragments.get(i). The list is
 * kept by reference, so later changes to it show up in getCount and getItem.
 */
package com.welbezo.play.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages, one fragment each, in the order of the list.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
