package com.welbezo.play.ui.discover.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.welbezo.play.ui.main.adapter.MainPagerAdapter;

import java.util.List;

/**
 * Pages of the discover tab: one page per fragment of the list, in its order, as the main screen
 * pages its tabs. The titles come from the caller (DiscoverFragment overrides getPageTitle).
 */
public class DiscoverPagerAdapter extends MainPagerAdapter {

    public DiscoverPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
