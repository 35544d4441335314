/*
 * Base for selectors that capture a point or shape on the page shown by a RenderView; subclasses
 * override the no-op hooks here. The state field is read as bit flags by hasFocus, isSelected and
 * isCancelled, and calcMaxPoint gives subclasses the largest in-page coordinate.
 */
package com.nordabex.android.app;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import com.nordabex.android.reader.app.DocumentSession;
import com.nordabex.android.util.Logger;

import app.text.PdfRenderer;

import app.text2.Size;

/**
 * 此类是对相关绘制操作（包括RECT LINE等）的封装。
 */
public class ObjectSelector {

	public interface SelectionListener {
		void onSelected(ObjectSelector sel);
	}

	public static final int INITIALIZED = 0;
	public static final int CANCELLED = 4;

	/**
	 * States are tested bitwise: 1 is the selected bit, 2 the focused bit and 4 the cancelled bit,
	 * so 3 sets both 1 and 2, and 5 sets 1 and 4.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_SELECTED = 1;
	public static final int STATE_FOCUSED = 2;
	public static final int STATE_DRAWING = 3;
	public static final int STATE_CANCELLED = 4;
	public static final int STATE_ACTIVE = 5;

	public static final int TYPE_SINGLE = 1;
	public static final int TYPE_MULTI = 2;

	/**
	 * Pixel distance a finger may move on either axis before exceedsSlop treats it as a drag.
	 */
	protected static final int DEFAULT_TOUCH_SLOP = 5; 

	protected int touchSlop;
	public int state;

	protected RenderView view;
	public SelectionListener listener;

	ObjectSelector(RenderView view, SelectionListener listener) {
		this.view = view;
		this.listener = listener;
		this.state = STATE_NONE;
		this.touchSlop = DEFAULT_TOUCH_SLOP;
	}

	ObjectSelector(RenderView view) {
		this.view = view;
		this.listener = null;
		this.state = STATE_NONE;
		this.touchSlop = DEFAULT_TOUCH_SLOP;
	}

	// 从渲染器获取当前页的大小，作为可选坐标的最大值。
	protected Point calcMaxPoint() {
		Point point;
		try {
			PdfRenderer pdfRender = view.getRenderState().pdfRender;
			DocumentSession ds = view.getRenderState();
			Size pageSize = pdfRender.getPageSize(ds.pageNum, ds.layoutState.baseWidth, ds.layoutState.baseHeight);
			// A size is a count, so the last valid coordinate is one less: a 600x800 page gives
			// (599, 799).
			point = new Point(pageSize.width - 1, pageSize.height - 1);
		} catch (Exception e) {
			Logger.log("objectselector calcMaxPoint", e);
			// 出错时给个初始值。
			point = new Point(768, 768);
		}
		return point;
	}

	public boolean canCommit() {
		return true;
	}

	public void cancel(boolean postInvalidate) {
		// Assigning rather than OR-ing clears the selected and focused bits, so hasFocus and
		// isSelected then return false.
		this.state = STATE_CANCELLED; 
		if (postInvalidate) {
			this.view.postInvalidate();
		}
	}

	public void draw(Canvas canvas) {
	}

	public void drawOverlay(Canvas canvas) {
	}

	public int getMode() {
		return 0;
	}

	public String getText() {
		return null;
	}

	public boolean hasFocus() {
		return ((this.state & STATE_FOCUSED) != 0);
	}

	public boolean isCancelled() {
		return ((this.state & STATE_CANCELLED) != 0);
	}

	public boolean isPending() {
		return false;
	}

	public boolean isSelected() {
		return ((this.state & STATE_SELECTED) != 0);
	}

	public boolean isEmpty() {
		return true;
	}

	protected boolean exceedsSlop(float x1, float y1, float x2, float y2) {
		// True when either axis moved by more than touchSlop; with the default 5, a move of 5 px
		// is ignored and 6 px counts.
		return (Math.abs(x2 - x1) > this.touchSlop || Math.abs(y2 - y1) > this.touchSlop);
	}

	protected boolean isMultiTouch(MotionEvent e) {
		return ( e.getPointerCount() > 1);
	}

	protected void onConfigurationChanged(Configuration newConfig) {
	}

	public boolean onTouchEvent(MotionEvent e) {
		return false;
	}

	public void refresh() {
	}

	public void setText(String text) {
	}

	public int type() {
		return 0;
	}
}
