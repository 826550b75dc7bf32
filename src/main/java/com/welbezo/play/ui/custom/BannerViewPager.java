/*
 * Shows banners as fragment pages and moves to the next one every three seconds in an endless
 * loop. setBannerAdapterData appends a copy of the first banner, creates or refreshes the inner
 * adapter and starts the cycle. BannerHandler then turns one page per message and posts the next
 * message itself. At the trailing copy it jumps to the real first page without animation, so the
 * wrap cannot be seen. Detaching the pager from the window removes the pending message.
 */
package com.welbezo.play.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.welbezo.play.model.datatype.recommend.Banner;
import com.welbezo.play.ui.discover.BannerFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerViewPager extends ViewPager {

    private static final int WHAT_CHANGE = 100;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the view.
     */
    private BannerHandler mBannerHandler = new BannerHandler(new WeakReference<>(this));

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdapterData(FragmentManager manager, List<Banner> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // The caller's list itself grows by one, and the last page repeats the first. Example:
        // banners A, B, C become A, B, C, A, which is four pages. Each call appends again to the
        // list it is given.
        data.add(data.get(0));
        // The first call creates the adapter. Later calls hand the same adapter the new list and
        // notify it.
        if (getAdapter() == null) {
            BannerPagerAdapter adapter = new BannerPagerAdapter(manager, data);
            setAdapter(adapter);
        } else {
            ((BannerPagerAdapter) getAdapter()).refreshData(data);
        }

        // Starts the three-second advance cycle; a cycle from an earlier call is dropped first.
        mBannerHandler.removeMessages(WHAT_CHANGE);
        mBannerHandler.sendEmptyMessageDelayed(WHAT_CHANGE, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pager leaves the screen with its fragment's view (a new view makes a new pager): the
        // advance cycle stops with it instead of running on after the pager is gone.
        mBannerHandler.removeMessages(WHAT_CHANGE);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends FragmentStatePagerAdapter {

        private List<Banner> mData;

        public BannerPagerAdapter(FragmentManager fm, List<Banner> data) {
            super(fm);
            this.mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            return BannerFragment.newInstance(mData.get(position));
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        public void refreshData(List<Banner> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public List<Banner> getData() {
            return mData;
        }
    }


    /**
     * A static nested class holds no hidden reference to the pager, so it reaches the pager only
     * through the weak reference.
     */
    public static class BannerHandler extends Handler {

        private WeakReference<BannerViewPager> mPagerWeakReference;

        public BannerHandler(WeakReference<BannerViewPager> pagerWeakReference) {
            mPagerWeakReference = pagerWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example with four pages A, B, C, A: at position 3 the pager jumps silently to 0,
            // which shows the same banner. The message sent at once then moves it to 1 with
            // animation. Any other position moves forward by one and waits three seconds.
            if (msg.what == WHAT_CHANGE) {
                // Once the pager has been collected there is no page to move, so the message is
                // only posted again.
                if (mPagerWeakReference.get() == null) {
                    sendEmptyMessageDelayed(WHAT_CHANGE, 3000);
                    return;
                }

                // The cycle is started only by setBannerAdapterData, which has set a
                // BannerPagerAdapter by then.
                BannerPagerAdapter pagerAdapter = (BannerPagerAdapter) mPagerWeakReference.get().getAdapter();
                int currentPosition = mPagerWeakReference.get().getCurrentItem();
                int count = pagerAdapter.getCount();

                if (currentPosition == count - 1) {
                    mPagerWeakReference.get().setCurrentItem(0, false);
                    sendEmptyMessage(WHAT_CHANGE);
                } else {
                    mPagerWeakReference.get().setCurrentItem((currentPosition + 1) % count);
                    sendEmptyMessageDelayed(WHAT_CHANGE, 3000);
                }
            }
        }
    }
}
