// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
// serves: only what this project calls.
package com.aspsine.swipetoloadlayout;

/**
 * Told when a pull past the header, or setRefreshing(true), starts a refresh.
 */
public interface OnRefreshListener {

    void onRefresh();
}
