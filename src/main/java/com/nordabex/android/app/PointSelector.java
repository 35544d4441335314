/*
 * Captures one page point on the first touch-down and reports it to the listener on touch-up; a
 * second touch-down after the point is set cancels instead of moving it.
 */
package com.nordabex.android.app;

import android.graphics.Point;
import android.view.MotionEvent;

public class PointSelector extends ObjectSelector {

	private Point point;

	PointSelector(RenderView view, Point point, ObjectSelector.SelectionListener listener) {
		super(view, listener);
		this.point = point;
	}

	Point getPoint() {
		return this.point;
	}

	@Override
	public boolean isEmpty() {
		return point == null ? true : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.point == null) {
				this.point = this.view.toPagePoint(view.getRenderState().pageNum, e);
				this.state = STATE_DRAWING;
			} else {
				this.state = STATE_CANCELLED;
			}
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			if (listener != null) {
				listener.onSelected(this);
			}
		} else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
			this.state = STATE_CANCELLED;
		}
		// True only while state is STATE_DRAWING (3); STATE_NONE and the cancelled value 4 leave
		// the focus bit clear.
		return ((this.state & STATE_FOCUSED) != 0);
	}

	@Override
	public int type() {
		return TYPE_SINGLE;
	}

}
