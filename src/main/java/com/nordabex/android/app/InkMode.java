/*
 * Collects freehand strokes drawn on the current page and renders them as smoothed paths. Each
 * touch gesture builds a point list in page coordinates. On lift the stroke is added to strokes
 * and the view is told to commit ink. A stroke spanning less than MIN_SIZE both ways is first
 * replaced by a small dot loop. Drawing converts points back to view coordinates each frame, and
 * refresh sets color and width from reader preferences, scaled by zoom.
 */
package com.nordabex.android.app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;

import app.text2.Point2;
import app.text2.Rect2;

import com.nordabex.android.reader.app.DocumentSession;
import com.nordabex.android.reader.app.ReaderPrefs;

import java.util.Iterator;
import java.util.Vector;

// 在文档视图中涂写
public class InkMode extends ObjectSelector {
	/**
	 * Strokes narrower and shorter than this, in page units, count as taps.
	 */
	private static final int MIN_SIZE = 9;
	private String text;
	private Paint  paint;
	private Path   path;
	/**
	 * Completed strokes, each a Vector of Point2 in page coordinates.
	 */
	private Vector strokes;
	/**
	 * Stroke in progress; null between gestures.
	 */
	private Vector currentStroke;

	InkMode(RenderView view) {
		super(view);

		strokes = new Vector();
		path    = new Path();
		paint   = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		refresh();
	}

	@Override
	public int type() {
		return 3;
	}

	@Override
	public void cancel(boolean hasChanges) {
		super.cancel(hasChanges);
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public boolean isEmpty() {
		return currentStroke == null && strokes.isEmpty();
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		Point pt;
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			// Every down starts a new stroke; moves and ups are recorded only after a down.
			currentStroke = new Vector();
			state = 1;
		}
		if (currentStroke != null) {
			// Points use the page shown at event time, and drawStroke also converts with the
			// current page.
			pt = view.toPagePoint(view.getRenderState().pageNum, evt);
			Point2 p = new Point2(pt.x, pt.y);
			currentStroke.addElement(p);
			if (evt.getAction() == MotionEvent.ACTION_UP) {
				state = 1;
				Rect2 r = getStrokeBounds();
				if (r != null) {
					// A tap that drifts 2 px gives bounds 2 by 0, under 9 both ways, so its points
					// are replaced by a loop at 3-unit offsets around the center, ending on the
					// center.
					if (r.width < MIN_SIZE && r.height < MIN_SIZE) {//单击时画一个小圆点
						currentStroke.clear();
						int cx = r.x + r.width/2;
						int cy = r.y + r.height/2;
						currentStroke.addElement(new Point2(cx, cy+3));
						currentStroke.addElement(new Point2(cx+3, cy+3));
						currentStroke.addElement(new Point2(cx+3, cy));
						currentStroke.addElement(new Point2(cx+3, cy-3));
						currentStroke.addElement(new Point2(cx, cy-3));
						currentStroke.addElement(new Point2(cx-3, cy-3));
						currentStroke.addElement(new Point2(cx-3, cy));
						currentStroke.addElement(new Point2(cx-3, cy+3));
						currentStroke.addElement(new Point2(cx, cy+3));
						currentStroke.addElement(new Point2(cx+3, cy+3));
						currentStroke.addElement(new Point2(cx+3, cy));
						currentStroke.addElement(new Point2(cx+3, cy-3));
						currentStroke.addElement(new Point2(cx, cy-3));
						currentStroke.addElement(new Point2(cx-1, cy-1));
						currentStroke.addElement(new Point2(cx-1, cy));
						currentStroke.addElement(new Point2(cx, cy));
					}
					strokes.addElement(currentStroke);
					currentStroke = null;
					// The stroke is stored and cleared before commitInk is called.
					view.commitInk();
				}
			}
		    view.invalidate();
		}
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		if (!strokes.isEmpty() || currentStroke != null) {
			for (Iterator<Vector> i = strokes.iterator(); i.hasNext();) {
				Vector v = i.next();
				drawStroke(canvas, v);
			}
			if (currentStroke != null)
				drawStroke(canvas, currentStroke);
		}
	}

	/**
	 * Smooths the polyline with quadratic curves through each point to the midpoint of the next
	 * segment, then a straight line to the last point. The stroke needs at least one point. The
	 * shared path is rewound so the next stroke starts empty.
	 */
	void drawStroke(Canvas canvas, Vector stroke) {
		int count = stroke.size();
		Point2  pagePt = (Point2)stroke.elementAt(0);
		DocumentSession state = view.getRenderState();
		Point point = view.pageToView(state.pageNum, pagePt.x, pagePt.y);
		Point mid = new Point();

		path.moveTo(point.x, point.y);
		Point point2 = null;
		for (int i = 1; i < count; ++i)
		{
			pagePt = (Point2)stroke.elementAt(i);
			point2 = view.pageToView(state.pageNum, pagePt.x, pagePt.y);
			mid.x = (point.x + point2.x) / 2;
			mid.y = (point.y + point2.y) / 2;
			path.quadTo(point.x, point.y, mid.x, mid.y);
			point = point2;
		}
		if (point2 != null)
			path.lineTo(point2.x, point2.y);
		canvas.drawPath(path, paint);
		path.rewind();
	}

	public Vector getStrokes() {
		return strokes;
	}

	Vector getCurrentStroke() {
		return currentStroke;
	}

	/**
	 * Bounding box of currentStroke in page units, with width and height as max minus min; null
	 * for an empty stroke. Call only while a stroke is in progress.
	 */
	Rect2 getStrokeBounds() {
		int left, right, top, bottom;

		if (currentStroke.isEmpty())
			return null;
		
		top    = Integer.MAX_VALUE;
		left   = Integer.MAX_VALUE;
		bottom = Integer.MIN_VALUE;
		right  = Integer.MIN_VALUE;
		for (Point2 point: (Vector<Point2>)currentStroke) {
			if (left > point.x)
				left = point.x;
			if (top > point.y)
				top = point.y;
			if (right < point.x)
				right = point.x;
			if (bottom < point.y)
				bottom = point.y;
		}
		return new Rect2(left, top, right - left, bottom - top);
	}

	@Override
	public void refresh() {
		paint.setColor(ReaderPrefs.getFreehandColor(view.getContext()));
        DocumentSession state = view.getRenderState();
		float size = ReaderPrefs.getFreehandWidth(view.getContext());
        // The preference width is scaled by a fixed factor, then by zoomWidth/baseWidth; width 2
        // at 1.5x zoom gives about 12.5.
        size *= 4.166667F;
        size = size * state.layoutState.zoomWidth / state.layoutState.baseWidth;
		paint.setStrokeWidth(size);
	}
}
