package com.welbezo.play.ui;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Base of the fragments with pull-to-refresh and load-more: the fragment is the layout's refresh
 * and load-more listener and stops the indicators when results arrive. A layout of null (the view
 * already unbound) is ignored.
 */
public abstract class BaseRefreshFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener {

    protected void showRefresh(SwipeToLoadLayout swipeToLoadLayout) {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    protected void dismissRefresh(SwipeToLoadLayout swipeToLoadLayout) {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    protected void dismissLoadMore(SwipeToLoadLayout swipeToLoadLayout) {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
