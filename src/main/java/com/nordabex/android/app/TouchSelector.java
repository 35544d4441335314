/*
 * Records the page point where a touch gesture starts and notifies the selection listener when the
 * touch is released.
 */
package com.nordabex.android.app;

import android.graphics.Point;
import android.view.MotionEvent;

public final class TouchSelector extends ObjectSelector {
    private Point anchorPoint;

    TouchSelector(RenderView view, Point point, SelectionListener listener)
    {
        super(view, listener);
        this.anchorPoint = null;
    }

    /**
     * Actions 0, 1 and 3 are MotionEvent's down, up and cancel. The first down stores the anchor
     * and sets state 3, so true is returned. A later down or a cancel sets state 4, which clears
     * the value-2 bit, so false is returned. Up leaves state unchanged.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == 0) {
            if (this.anchorPoint == null) {
                this.anchorPoint = this.view.toPagePoint(this.view.getPageState().rowCount, event);
                this.state = 3;
            } else {
                this.state = 4;
            }
        } else {
            if (event.getAction() == 1) {
                if (this.listener != null) {
                    this.listener.onSelected(this);
                }
            } else if (event.getAction() == 3) {
                this.state = 4;
            }
        }
        return (this.state & 0x2) != 0;
    }

    @Override
    public final int type() {
        return 1;
    }

    /**
     * Null until the first down event.
     */
    final Point getAnchorPoint() {
        return this.anchorPoint;
    }
}
