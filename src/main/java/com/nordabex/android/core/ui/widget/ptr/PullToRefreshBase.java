package com.nordabex.android.core.ui.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a refreshable view between a header and a footer label. Pulling down at the top (or up at
 * the bottom, as the mode allows) past a threshold starts a refresh; onRefreshComplete ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener {
        /** Pulled down from the start. */
        void onRefresh(PullToRefreshBase refreshView);

        /** Pulled up from the end. */
        void onLoadMore(PullToRefreshBase refreshView);
    }

    private static final float FRICTION = 2f;

    protected T mRefreshableView;
    private FrameLayout mWrapper;
    private View mEmptyView;
    private TextView mHeader;
    private TextView mFooter;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private boolean mFromStart;
    private float mDownY;
    private int mTouchSlop;
    private int mThreshold;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (48 * getResources().getDisplayMetrics().density);
        mHeader = createLabel(context);
        mFooter = createLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mWrapper = new FrameLayout(context);
        mWrapper.addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** Adds the empty view over the refreshable view, replacing the one added before. */
    protected final void attachEmptyView(View emptyView) {
        if (mEmptyView != null && mEmptyView != emptyView) {
            mWrapper.removeView(mEmptyView);
        }
        if (emptyView != null && emptyView.getParent() != mWrapper) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            emptyView.setClickable(true);
            mWrapper.addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mEmptyView = emptyView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the loading header without calling the listener. */
    public void setRefreshing() {
        mRefreshing = true;
        showLabel(mHeader, mThreshold, "Loading…");
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mDragging = false;
        showLabel(mHeader, 0, null);
        showLabel(mFooter, 0, null);
    }

    protected boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    private void showLabel(TextView label, int height, String text) {
        label.setText(text);
        label.getLayoutParams().height = height;
        label.requestLayout();
    }

    /** Starts a drag once the finger has moved past the slop in a direction the mode allows. */
    private boolean checkDrag(float dy) {
        if (!mDragging && !mRefreshing && mMode != Mode.DISABLED) {
            if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                mDragging = true;
                mFromStart = true;
            } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                mDragging = true;
                mFromStart = false;
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
            return false;
        }
        return checkDrag(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mMode != Mode.DISABLED;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(dy)) {
                    int pulled = (int) (Math.abs(dy) / FRICTION);
                    showLabel(mFromStart ? mHeader : mFooter, pulled,
                            pulled >= mThreshold ? "Release to refresh" : "Pull to refresh");
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / FRICTION >= mThreshold) {
                    mRefreshing = true;
                    showLabel(mFromStart ? mHeader : mFooter, mThreshold, "Loading…");
                    if (mListener != null) {
                        if (mFromStart) {
                            mListener.onRefresh(this);
                        } else {
                            mListener.onLoadMore(this);
                        }
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
        }
        return false;
    }
}
