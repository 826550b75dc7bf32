// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
// serves: only what this project calls.
package com.aspsine.swipetoloadlayout;

/**
 * Told when a pull past the footer at the end of the target, or setLoadingMore(true), starts
 * loading the next page.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
