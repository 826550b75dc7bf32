// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
// serves: a small working replacement with only what this project calls.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welbezo.play.R;

/**
 * Holds a scrolling child with id swipe_target, an optional header (swipe_refresh_header) above
 * it and an optional footer (swipe_load_more_footer) below it. Pulling down while the target is
 * at its top drags the header in; released past the header's height, it refreshes. Pulling up
 * while the target is at its end does the same with the footer and load-more. The header or
 * footer stays shown until setRefreshing(false) or setLoadingMore(false).
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    /**
     * The views move by this share of the finger's travel.
     */
    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mStatus = STATUS_DEFAULT;
    /**
     * Offset of the target during a drag: positive while pulling down, negative while pulling up.
     */
    private int mDragOffset;
    private final int mTouchSlop;
    private float mLastDownY;
    private boolean mDragging;
    private boolean mPullDown;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * true shows the header and calls onRefresh, unless a refresh or load-more is already
     * running; false hides the header again.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && mStatus == STATUS_DEFAULT) {
            mStatus = STATUS_REFRESHING;
            requestLayout();
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else if (!refreshing && mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_DEFAULT;
            requestLayout();
        }
    }

    /**
     * true shows the footer and calls onLoadMore, unless a refresh or load-more is already
     * running; false hides the footer again.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && mStatus == STATUS_DEFAULT) {
            mStatus = STATUS_LOADING_MORE;
            requestLayout();
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else if (!loadingMore && mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_DEFAULT;
            requestLayout();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == R.id.swipe_refresh_header) {
                mHeaderView = child;
            } else if (child.getId() == R.id.swipe_target) {
                mTargetView = child;
            } else if (child.getId() == R.id.swipe_load_more_footer) {
                mFooterView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTargetView != null) {
            mTargetView.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int offset = mDragOffset;
        if (mStatus == STATUS_REFRESHING) {
            offset = heightOf(mHeaderView);
        } else if (mStatus == STATUS_LOADING_MORE) {
            offset = -heightOf(mFooterView);
        }
        if (mHeaderView != null) {
            mHeaderView.layout(0, offset - heightOf(mHeaderView), width, offset);
        }
        if (mTargetView != null) {
            mTargetView.layout(0, offset, width, offset + height);
        }
        if (mFooterView != null) {
            mFooterView.layout(0, offset + height, width, offset + height + heightOf(mFooterView));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    int offset = (int) ((ev.getY() - mLastDownY) * DRAG_RATE);
                    mDragOffset = mPullDown ? Math.max(0, offset) : Math.min(0, offset);
                    requestLayout();
                } else {
                    startDragIfPulled(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * A drag starts once the finger has moved past the touch slop toward a side that can pull:
     * down with the target at its top and a header and refresh listener present, or up with the
     * target at its end and a footer and load-more listener present.
     */
    private void startDragIfPulled(float y) {
        float dy = y - mLastDownY;
        if (Math.abs(dy) <= mTouchSlop || mStatus != STATUS_DEFAULT || mTargetView == null) {
            return;
        }
        boolean canPull = dy > 0
                ? mHeaderView != null && mRefreshListener != null
                        && !mTargetView.canScrollVertically(-1)
                : mFooterView != null && mLoadMoreListener != null
                        && !mTargetView.canScrollVertically(1);
        if (canPull) {
            mDragging = true;
            mPullDown = dy > 0;
            mLastDownY = y;
        }
    }

    private void release() {
        mDragging = false;
        int offset = mDragOffset;
        mDragOffset = 0;
        if (offset > 0 && offset >= heightOf(mHeaderView)) {
            setRefreshing(true);
        } else if (offset < 0 && -offset >= heightOf(mFooterView)) {
            setLoadingMore(true);
        }
        requestLayout();
    }

    private static int heightOf(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }
}
