package com.nordabex.android.core.ui.view.swipelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.nordabex.android.core.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A list whose rows slide left when swiped, showing the back view (R.id.back) under the front
 * view (R.id.front); an open row keeps offsetLeft pixels of its front in sight.
 */
public class SwipeListView extends ListView {

    private float offsetLeft;
    private SwipeListener listener;
    private Set<Integer> opened = new HashSet<Integer>();
    private int touchSlop;
    private int downPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean swiping;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setSwipeListViewListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void closeOpenedItems() {
        opened.clear();
        for (int i = 0; i < getChildCount(); i++) {
            moveFront(i + getFirstVisiblePosition(), 0, true);
        }
    }

    private View frontOf(int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return null;
        }
        View front = row.findViewById(R.id.front);
        return front != null ? front : row;
    }

    private float openX() {
        return -(getWidth() - offsetLeft);
    }

    private void moveFront(int position, float x, boolean animate) {
        View front = frontOf(position);
        if (front != null) {
            if (animate) {
                front.animate().translationX(x).setDuration(200);
            } else {
                front.setTranslationX(x);
            }
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // recycled rows take the open state of the position they now show
        for (int i = 0; i < getChildCount(); i++) {
            int position = i + getFirstVisiblePosition();
            moveFront(position, opened.contains(position) ? openX() : 0, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                downPosition = pointToPosition((int) downX, (int) downY);
                View front = downPosition == INVALID_POSITION ? null : frontOf(downPosition);
                startTranslation = front == null ? 0 : front.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (downPosition != INVALID_POSITION && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!swiping && downPosition != INVALID_POSITION && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    moveFront(downPosition, Math.max(openX(), Math.min(0, startTranslation + dx)), false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    boolean open = startTranslation + dx < openX() / 2;
                    if (open) {
                        opened.add(downPosition);
                    } else {
                        opened.remove(downPosition);
                    }
                    moveFront(downPosition, open ? openX() : 0, true);
                    return true;
                }
                if (downPosition != INVALID_POSITION && Math.abs(dx) <= touchSlop
                        && Math.abs(ev.getY() - downY) <= touchSlop) {
                    // a tap closes an open row, or reports the front as clicked
                    if (opened.remove(downPosition)) {
                        moveFront(downPosition, 0, true);
                    } else if (listener != null) {
                        listener.onClickFrontView(downPosition);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    moveFront(downPosition, opened.contains(downPosition) ? openX() : 0, true);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
