/*
 * Lets a drag inside the body child shrink or grow the header child by changing the header's top
 * margin, so its visible height, height plus topMargin, stays between 0 and the header's first
 * measured height. init must supply both child ids before the first measure; onMeasure then finds
 * the children once and throws if either is missing. dispatchTouchEvent feeds every event to
 * onTouchEvent before passing it on, so the header moves even while the body handles the same
 * gestures.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.nordabex.android.util.Logger;

public class ScrollHideLayout extends LinearLayout implements AbsListView.OnScrollListener {

    public static interface ScrollCallback {
        /**
         * body 是否滚动到顶部
         */
        public boolean isBodyAtTop();

        /**
         * body是否滚动到底部
         */
        public boolean isBodyAtBottom();
    }

    private static final String TAG = ScrollHideLayout.class.getSimpleName();
    private int mHeaderViewId = -1;
    private int mBodyViewId = -1;

    private View headerView;
    private View bodyView;

    private PointF touchPoint = new PointF();
    private RectF bodyViewRect = new RectF();

    private ScrollCallback mCallback;

    /**
     * Must run before the first layout pass, since onMeasure looks up the children by these ids.
     */
    public void init(int headerViewId, int bodyViewId, ScrollCallback callback) {
        mHeaderViewId = headerViewId;
        mBodyViewId = bodyViewId;
        mCallback = callback;
    }

    public ScrollHideLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollHideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollHideLayout(Context context) {
        this(context, null);
    }

    /**
     * Largest visible header height, taken from the header's measured height when it is first
     * found and not updated afterwards.
     */
    private int mHeaderViewMaxHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        View childAt = null;

        // Children are looked up only until both are found; later passes just refresh the body's
        // bounds.
        if (headerView == null || bodyView == null) {
            for (int index = 0; index < childCount; index++) {
                childAt = getChildAt(index);
                if (childAt.getId() == mBodyViewId) {
                    bodyView = childAt;
                    setbodyViewRect();
                }
                if (childAt.getId() == mHeaderViewId) {
                    headerView = childAt;
                    headerView.setMinimumHeight(0);
                    mHeaderViewMaxHeight = headerView.getMeasuredHeight();
                }
            }

        } else {
            setbodyViewRect();
        }

        Logger.i(TAG, "find bodyView and headerView :" + mBodyViewId + "," + mHeaderViewId);
        Logger.i(TAG, "bodyView rect:" + headerView.getLayoutParams().getClass().getCanonicalName());

        if (headerView == null || bodyView == null) {
            throw new IllegalArgumentException("could not foud headerView or bodyView");
        }
    }

    /**
     * Bounds in this layout's coordinates, from getX/getY and the measured size, the same space
     * MotionEvent.getX/getY report here, so isbodyViewTouch can compare them directly.
     */
    private void setbodyViewRect() {
        float x = bodyView.getX();
        float y = bodyView.getY();
        float right = x + bodyView.getMeasuredWidth();
        float bottom = y + bodyView.getMeasuredHeight();

        bodyViewRect.left = x;
        bodyViewRect.top = y;
        bodyViewRect.right = right;
        bodyViewRect.bottom = bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isConsume = true ;
        if (isbodyViewTouch(event)) {
            LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchPoint.x = event.getX();
                touchPoint.y = event.getY();
            }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Visible header height; e.g. height 200 with topMargin -50 shows 150 px.
                int currentHeight = headerParams.height + headerParams.topMargin;
                float oY = event.getY() - touchPoint.y;
                // Each early exit moves the reference point to the current position, so the next
                // delta starts fresh instead of adding up blocked movement.
                if (currentHeight >= mHeaderViewMaxHeight && oY > 0f) {
                    touchPoint.y = event.getY();
                    return isConsume;
                }
                if (currentHeight <= 0 && oY < 0f) {
                    touchPoint.y = event.getY();
                    return isConsume;
                }

                // The callback can hold the header still: a downward drag is ignored while it
                // reports the body at its top, and an upward drag while it reports the body not at
                // its bottom.
                if (oY > 0 && mCallback != null && mCallback.isBodyAtTop()) {
                    touchPoint.y = event.getY();
                    return isConsume;
                }

                if (oY < 0 && mCallback != null && !mCallback.isBodyAtBottom()) {
                    touchPoint.y = event.getY();
                    return isConsume;
                }

                // Continuing the example, a 30 px downward drag gives 180, within the maximum, and
                // the margin becomes 180 - 200 = -20.
                currentHeight = Math.round(currentHeight + oY);

                if (currentHeight > mHeaderViewMaxHeight) {
                    currentHeight = mHeaderViewMaxHeight;
                }
                // From 10 px, a 25 px upward drag gives -15, clamped to 0, so the margin becomes
                // -height and the header is fully hidden.
                if (currentHeight <= 0 && oY < 0f) {
                    currentHeight = 0;
                }

                headerParams.topMargin = currentHeight - headerParams.height;
                headerView.requestLayout();
                touchPoint.x = event.getX();
                touchPoint.y = event.getY();
            }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // No snapping on release; the header stays where the drag left it.
                headerView.requestLayout();

            }

                break;
            default:
                break;
            }
        }else{
            // Touches outside the body leave the header unchanged.
            isConsume = false ;
        }
        return isConsume;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The result of onTouchEvent is ignored, so children still receive every event through the
        // normal dispatch.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private boolean isbodyViewTouch(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (x >= bodyViewRect.left && x <= bodyViewRect.right && y >= bodyViewRect.top && y <= bodyViewRect.bottom) {
            return true;
        }
        return false;
    }

    /**
     * Scroll callbacks have no effect; the header moves only through touch handling.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Direction -1 asks whether the body can still scroll toward its top.
     */
    public boolean canChildScrollUp() {
        return ViewCompat.canScrollVertically(bodyView, -1);
    }
}
