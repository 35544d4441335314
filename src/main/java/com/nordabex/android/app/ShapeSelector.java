/*
 * Lets the user drag out a rectangle, oval, line or arrow on the current page and draws it.
 * onTouchEvent turns touches into page points, keeps only those inside maxPoint (fixed at
 * construction), and on release enlarges tiny shapes before calling the listener. draw,
 * computeRect and getInflatedRect read the same two points, which may lie in any order, so widths
 * and heights can be negative.
 */
package com.nordabex.android.app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.nordabex.android.reader.app.DocumentSession;

import app.text2.Rect2;

public class ShapeSelector extends ObjectSelector {

	public static final int RECTANGLE = 0;
	public static final int OVAL = 1;
	public static final int LINE = 2;
	public static final int ARROW = 3;

	private static final int MIN_HANDLE_SIZE = 20;

	protected float strokeWidth;
	protected int fillColor, strokeColor, type;
	protected PointF lastTouch;
	protected Point endPoint, startPoint, maxPoint;

	ShapeSelector(RenderView view, int type, float strokeWidth, int strokeColor, int fillColor,
			ObjectSelector.SelectionListener listener) {
		super(view, listener);
		this.type = type;
		this.strokeWidth = strokeWidth;
		this.strokeColor = strokeColor;
		this.fillColor = fillColor;
		this.maxPoint = calcMaxPoint();
	}

	@Override
	public void draw(Canvas canvas) {
		if (startPoint == null || endPoint == null) {
			return;
		}
		DocumentSession ds = view.getRenderState();
		Paint paint = new Paint();
		// Scales the stroke with the zoom: strokeWidth 2 with zoomWidth twice baseWidth gives
		// 4.166667*2*2 ≈ 16.7 px; anything below 1 is raised to 1.
		float lineWidth = 4.166667F * this.strokeWidth * ds.layoutState.zoomWidth / ds.layoutState.baseWidth;
		paint.setStrokeWidth(Math.max(1.0F, lineWidth));
		int pn = view.getRenderState().pageNum;
		if ((this.type == RECTANGLE) || (this.type == OVAL)) {
			Rect2 rect2 = this.computeRect();
			// Fill and border both use this screen rect; a fill color of 0 skips the fill and
			// draws only the border.
			Rect rect = this.view.toScreenRect(pn, rect2);
			// Fill interior     
			if (fillColor != 0) {
				paint.setColor(this.fillColor);
				paint.setStyle(Paint.Style.FILL);
				if (this.type == RECTANGLE)
					canvas.drawRect(rect, paint);
				else {
					RectF f = new RectF(rect);
					canvas.drawOval(f, paint);
				}
			}
			// Stroke border
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(this.strokeColor);
			if (this.type != RECTANGLE) {
				RectF f = new RectF(rect);
				canvas.drawOval(f, paint);
			} else
				canvas.drawRect(rect, paint);
		}
		if ((this.type == LINE) || (this.type == ARROW)) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(this.strokeColor);
			// ARROW takes the same path as LINE here, a single straight segment between the two
			// screen points.
			Point pt1 = this.view.toScreenPoint(pn, startPoint.x, startPoint.y);
			Point pt2 = this.view.toScreenPoint(pn, endPoint.x, endPoint.y);
			canvas.drawLine(pt1.x, pt1.y, pt2.x, pt2.y, paint);
		}
	}

	// Grows a too small shape to a minimum size, keeping the drag direction.
	protected void enforceMinSize() {
		// Minimum extent per axis: for a RECTANGLE with strokeWidth 2 it is max(20, 16) = 20; for
		// an ARROW with strokeWidth 2 it is max(58, 16) = 58.
		int handleSize = Math.max(this.type == ARROW ? (int) (7.0F * (this.strokeWidth * 4.166667F)) : MIN_HANDLE_SIZE,
				(int) (2.0F * (this.strokeWidth * 4.166667F)));
		int dx = endPoint.x - startPoint.x;
		int dy = endPoint.y - startPoint.y;
		// Grows only when both axes are short, and zero counts as positive: start (100,100) and
		// end (105,97) with size 20 become end (120,80).
		if ((Math.abs(dx) < handleSize) && (Math.abs(dy) < handleSize)) {
			int deltaX = (dx < 0) ? -handleSize : handleSize;
			int deltaY = (dy < 0) ? -handleSize : handleSize;
			endPoint.x = startPoint.x + deltaX;
			endPoint.y = startPoint.y + deltaY;
		}
	}

	Rect2 getInflatedRect() {
		Rect2 res = this.computeRect();
		if ((this.type == RECTANGLE) || (this.type == OVAL)) {
			// Pad the rect by half the stroke width on every side.
			int pad = (int) ((4.166667F * this.strokeWidth) / 2.0F);
			// The origin moves outward on each axis whatever the sign; with strokeWidth 3, pad =
			// (int)6.25 = 6, so x=50 and width=-40 become x=56 and width=-52.
			if (res.width >= 0)
				res.x -= pad;
			else
				res.x += pad;
			res.width += (res.width >= 0) ? (2 * pad) : -(2 * pad);
			if (res.height < 0)
				res.y += pad;
			else
				res.y -= pad;
			res.height += (res.height < 0) ? -(2 * pad) : (2 * pad);
		}
		return res;
	}

	protected Rect2 computeRect() {
		// Width and height include both end pixels: start (10,10) to end (19,29) gives 10x20,
		// while dragging back to x=1 gives width -8.
		return new Rect2(startPoint.x, startPoint.y, (endPoint.x - startPoint.x + 1), (endPoint.y - startPoint.y + 1));
	}

	@Override
	public boolean isEmpty() {
		return ((startPoint == null) || (endPoint == null)) ? true : false;
	}

	public int getShapeType() {
		return this.type;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			if (startPoint == null) {
				lastTouch = new PointF(e.getX(), e.getY());
				Point point = this.view.toPagePoint(view.getRenderState().pageNum, e);
				// An out-of-bounds press leaves startPoint null; the first in-bounds move then
				// sets it.
				if (this.isInBounds(point)) {
					this.startPoint = point;
				}
				this.state = STATE_DRAWING;
			} else {
				this.state = STATE_CANCELLED;
			}
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			if (exceedsSlop(lastTouch.x, lastTouch.y, e.getX(), e.getY())) {
				// Slop is measured from the last accepted position, so small jitter triggers no
				// page conversion or redraw.
				lastTouch.set(e.getX(), e.getY());
				Point point = this.view.toPagePoint( view.getRenderState().pageNum, e);
				if (this.isInBounds(point)) {
					if (startPoint == null) {
						startPoint = point;
					}
					endPoint = point;
				}
				this.view.invalidate();
			}
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			// A release after a cancel, or with no valid start, reports nothing; an out-of-bounds
			// release keeps the endPoint set by the last move.
			if (this.state != STATE_CANCELLED && startPoint != null) {
				Point point = view.toPagePoint(view.getRenderState().pageNum, e);
				if (this.isInBounds(point)) {
					endPoint = point;
				}

				if((listener != null) && (endPoint != null)) {
					// The minimum size is applied only when a listener is set, just before it is
					// notified.
					this.enforceMinSize();
					listener.onSelected(this);
				}
			}
		} else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
			this.state = STATE_CANCELLED;
		}
		return ((this.state & STATE_FOCUSED) != 0);
	}

	void setColor(int color) {
		this.strokeColor = color;
	}

	void setFillColor(int color) {
		this.fillColor = color;
	}

	@Override
	public int type() {
		return ObjectSelector.TYPE_MULTI;
	}

	protected boolean isInBounds(Point point) {
		int maxX = this.maxPoint.x;
		int maxY = this.maxPoint.y;

		if ((point.x >= 0) && (point.x <= maxX) && (point.y >= 0) && (point.y <= maxY)) {
			return true;
		} else {
			return false;
		}
	}
}
