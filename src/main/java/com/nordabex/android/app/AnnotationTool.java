/*
 * Lets the user select, drag, resize or edit the text of one annotation shown in a RenderView. The
 * constructor picks one handler by annotation type, and touch, draw, refresh and configuration
 * calls are forwarded to it. onTouchEvent converts each touch to page coordinates. It sets the
 * inherited state to 3 when touch down grabbed a handle and to 1 otherwise, and it forwards moves
 * only in state 3, once they pass the touch slop. Handlers edit their own copy of the annotation
 * bounds and hand it back through annotation.setBounds as a drag goes on. State 4, set by
 * TextNoteHandler.cancel, stops all drawing.
 */
package com.nordabex.android.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nordabex.android.reader.app.DocumentSession;

import pdf.annotation.Annotation;
import pdf.annotation.FreeTextAnnotation;
import pdf.annotation.TextAnnotation;

import app.text2.Rect2;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import com.nordabex.android.student.R;

public class AnnotationTool extends ObjectSelector {

	/**
	 * The annotation being edited; isEmpty reports true only while this is null.
	 */
	private Annotation annotation;
	/**
	 * Chosen once in the constructor from the annotation type; it receives the forwarded touch,
	 * draw, refresh, configuration and text-editing calls.
	 */
	private BaseHandler handler;
	/**
	 * Screen position of the last touch that was passed on. It is reset after each forwarded move,
	 * so every later move is measured for slop against the previous forwarded point, not the first
	 * touch.
	 */
	private PointF startPoint;
	/**
	 * Passed to TextNoteHandler, which opens the text editor at once for a new note.
	 */
	private boolean isNew;

	/*
	 * Handlers work on a copy of the annotation bounds ("bounds").
	 * After changing it, annotation.setBounds() hands it back to the annotation;
	 * for interactive changes this is done in moveHandle().
	 */

	private class BaseHandler {

		/**
		 * Default handler, also used for resizable annotations: a center handle that moves the
		 * bounds plus eight corner and edge handles that resize them, all working in page
		 * coordinates.
		 */
		protected RenderView view;
		protected Annotation annotation;
		protected ResizeHandle activeHandle;
		/**
		 * Page point of the previous drag step; moveHandle updates it on every call, so each move
		 * applies only the delta since the last event.
		 */
		protected Point downPoint;
		/**
		 * Largest allowed page point, read once from calcMaxPoint in the constructor; clamping in
		 * this handler uses it as an inclusive limit.
		 */
		protected Point viewSize;
		/**
		 * Working copy of the annotation bounds; width and height may be negative, which isHit and
		 * RectHandler allow for.
		 */
		protected Rect2 bounds;
		protected ArrayList handles;

		/**
		 * Lower limit for getMinSize, in page units.
		 */
		protected static final int MIN_SIZE = 20;

		/**
		 * Largest handle radius in page units; with other set to false each radius is based on the
		 * longer side of the bounds. findHandle uses three times this value as its grab distance.
		 */
		protected int getMaxHandleSize() {

			int max = 0;
			for (ResizeHandle handle : (ArrayList<ResizeHandle>) handles) {
				int cur = handle.radiusForBounds(bounds, false);
				if (max < cur) {
					max = cur;
				}
			}
			return max;
		}

		protected boolean hasActiveHandle() {
			return (activeHandle != null);
		}

		protected void cancel() {

		}

		/**
		 * Returns null at once when the touch lies outside the bounds grown by three handle radii;
		 * only on a hit is downPoint set, which starts the drag deltas used by moveHandle.
		 */
		protected ResizeHandle findHandle(int x, int y) {

			ResizeHandle closest;
			int closestDist = getMaxHandleSize() * 3;

			if (!isHit(x, y, closestDist)) {
				return null;
			}

			downPoint = new Point(x, y);

			closest = null;
			for (ResizeHandle handle : (ArrayList<ResizeHandle>) handles) {
				// The center handle is first in the list and is taken as the default without a
				// distance check, so a touch inside the bounds but away from every edge handle
				// grabs the center and drags the whole annotation.
				if (closest == null &&
						handle.getPosition() == ResizeHandle.POS_CENTER) {
					closest = handle;
					continue;
				}

				// handles that have a smaller distance get precedence
				int dist = handle.distanceTo(x, y);
				// Any handle within the current best distance replaces the choice, and ties go to
				// the later handle. Example: with a largest radius of 10 the limit starts at 30,
				// and a corner 25 units away wins over the center.
				if (closestDist >= dist) {
					closestDist = dist;
					closest = handle;
				}
			}

			return closest;
		}

		/**
		 * Keeps the point inside 0..viewSize on both axes, both ends inclusive.
		 */
		protected void clampPoint(Point p) {

			if (p.x < 0) {
				p.x = 0;
			}
			if (p.y < 0) {
				p.y = 0;
			}
			if (p.x > viewSize.x) {
				p.x = viewSize.x;
			}
			if (p.y > viewSize.y) {
				p.y = viewSize.y;
			}
		}

		/**
		 * Shifts the rectangle without resizing it. The near edges are fixed first and the far
		 * edges last, so a rect wider than the view ends with a negative origin: viewSize.x 100
		 * and width 150 give x = -49. BoundsHandler reverses this order.
		 */
		protected void clampRect(Rect2 r) {

			if (r.x < 0) {
				r.x = 0;
			}
			if (r.y < 0) {
				r.y = 0;
			}
			if (r.x + r.width > viewSize.x) {
				// Places the last pixel, x + width - 1, exactly on viewSize.x, matching the
				// inclusive limit of clampPoint.
				r.x = viewSize.x - r.width + 1;
			}
			if (r.y + r.height > viewSize.y) {
				r.y = viewSize.y - r.height + 1;
			}
		}

		/**
		 * The larger of MIN_SIZE and twice the rounded scaled width; a scaled width of 15 gives
		 * 30.
		 */
		protected int getMinSize() {

			return Math.max(MIN_SIZE, Math.round(annotation.getScaledWidth() * 2));
		}

		/**
		 * Overridden by TextNoteHandler to report how far the soft keyboard covers the view;
		 * AnnotationTool.getMode returns this value.
		 */
		protected int getScrollOffset() {

			return 0;
		}

		/**
		 * A negative width means the rect extends left from x. Example: x 10, width -5 covers
		 * 6..10, and with margin 2 the hit range is 4..12; heights are treated the same way.
		 */
		protected boolean isHit(int x, int y, int margin) {

			boolean hit = false;

			if (bounds.width < 0) {
				hit = (x >= bounds.x + bounds.width + 1 - margin) && (x <= bounds.x + margin);
			} else {
				hit = (x >= bounds.x - margin) && (x <= bounds.x + bounds.width - 1 + margin);
			}

			if (bounds.height < 0) {
				hit &= (y >= bounds.y + bounds.height + 1 - margin) && (y <= bounds.y + margin);
			} else {
				hit &= (y >= bounds.y - margin) && (y <= bounds.y + bounds.height - 1 + margin);
			}

			return hit;
		}

		/**
		 * Called from the BaseHandler constructor after bounds is set, so overrides run before the
		 * subclass's own fields are assigned and must not use them.
		 */
		protected ArrayList createHandles() {

			ArrayList list = new ArrayList();

			list.add(new ResizeHandle(view, ResizeHandle.POS_CENTER, ResizeHandle.ACTION_MOVE, bounds, null));

			// POS_TOP + 4 is 9, so the loop covers positions 1 to 8, the four corners and four
			// edge midpoints, all with ACTION_UP, which moveHandle treats as resizing.
			for (int i = ResizeHandle.POS_TOP_LEFT; i < ResizeHandle.POS_TOP + 4; ++i) {
				ResizeHandle handle = new ResizeHandle(view, i, ResizeHandle.ACTION_UP, bounds, null);
				list.add(handle);
			}

			return list;
		}

		/**
		 * Reloads bounds from the annotation and widens any side below getMinSize around its
		 * middle: width 10 with minimum 20 moves x left by 5 and sets width 20. The widened rect
		 * is written back only when a later drag calls setBounds, and handle anchors move only at
		 * the next syncHandles.
		 */
		protected void refresh() {

			bounds = new Rect2(annotation.getBounds());

			if (bounds.width < getMinSize()) {
				int delta = getMinSize() - bounds.width;
				bounds.x -= delta / 2;
				bounds.width += delta;
			}
			if (bounds.height < getMinSize()) {
				int delta = getMinSize() - bounds.height;
				bounds.y -= delta / 2;
				bounds.height += delta;
			}
		}

		/**
		 * Once a drag passes the slop, later moves are followed without any threshold;
		 * onTouchEvent sets touchSlop back to 5 on up and cancel.
		 */
		void resetMode() {
			touchSlop = 0;
		}

		protected void syncHandles() {

			// Handle anchors are taken from the rect returned by annotation.normalizeRect, not
			// from the raw bounds.
			Rect2 normalized = annotation.normalizeRect(bounds);

			for (ResizeHandle handle : (ArrayList<ResizeHandle>) handles) {
				handle.updateAnchor(normalized);
			}
		}

		/**
		 * ACTION_UP handles resize by fixing the opposite edge and keeping the dragged edge at
		 * least getMinSize away from it and inside 0..viewSize. ACTION_MOVE handles translate the
		 * bounds by the delta since the last event and then clamp the rect.
		 */
		protected void moveHandle(Point curPoint) {

			if (activeHandle != null) {

				if (activeHandle.getAction() == ResizeHandle.ACTION_UP) {

					switch (activeHandle.getPosition()) {

						case ResizeHandle.POS_CENTER: {
							int dx = curPoint.x - downPoint.x;
							int dy = curPoint.y - downPoint.y;
							bounds.x += dx;
							bounds.y += dy;
							clampRect(bounds);
						}
							break;

						case ResizeHandle.POS_TOP_LEFT: {
							int right = bounds.x + bounds.width - 1;
							int bottom = bounds.y + bounds.height - 1;
							// Example: x 100 and width 50 give right 149; with minimum 20 a drag
							// to x 140 is held at 129, leaving width 21.
							bounds.x = Math.max(0, Math.min(right - getMinSize(), curPoint.x));
							bounds.y = Math.max(0, Math.min(bottom - getMinSize(), curPoint.y));
							bounds.width = right - bounds.x + 1;
							bounds.height = bottom - bounds.y + 1;
						}
							break;

						case ResizeHandle.POS_BOTTOM_RIGHT:
							// The right edge may not pass viewSize.x or come closer than
							// getMinSize to x. With x 100, minimum 20 and a drag to 105, width
							// becomes 120 - 100 + 1 = 21.
							bounds.width = Math.min(viewSize.x,
									Math.max(bounds.x + getMinSize(), curPoint.x)) - bounds.x + 1;
							bounds.height = Math.min(viewSize.y,
									Math.max(bounds.y + getMinSize(), curPoint.y)) - bounds.y + 1;
							break;

						case ResizeHandle.POS_TOP_RIGHT: {
							int bottom = bounds.y + bounds.height - 1;
							bounds.width = Math.min(viewSize.x,
									Math.max(bounds.x + getMinSize(), curPoint.x)) - bounds.x + 1;
							bounds.y = Math.max(0, Math.min(bottom - getMinSize(), curPoint.y));
							bounds.height = bottom - bounds.y + 1;
						}
							break;

						case ResizeHandle.POS_BOTTOM_LEFT: {
							int right = bounds.x + bounds.width - 1;
							bounds.x = Math.max(0, Math.min(right - getMinSize(), curPoint.x));
							bounds.height = Math.min(viewSize.y,
									Math.max(bounds.y + getMinSize(), curPoint.y)) - bounds.y + 1;
							bounds.width = right - bounds.x + 1;
						}
							break;

						case ResizeHandle.POS_TOP: {
							int bottom = bounds.y + bounds.height - 1;
							bounds.y = Math.max(0, Math.min(bottom - getMinSize(), curPoint.y));
							bounds.height = bottom - bounds.y + 1;
						}
							break;

						case ResizeHandle.POS_BOTTOM:
							bounds.height = Math.min(viewSize.y,
									Math.max(bounds.y + getMinSize(), curPoint.y)) - bounds.y + 1;
							break;

						case ResizeHandle.POS_LEFT: {
							int right = bounds.x + bounds.width - 1;
							bounds.x = Math.max(0, Math.min(right - getMinSize(), curPoint.x));
							bounds.width = right - bounds.x + 1;
						}
							break;

						case ResizeHandle.POS_RIGHT:
							bounds.width = Math.min(viewSize.x,
									Math.max(bounds.x + getMinSize(), curPoint.x)) - bounds.x + 1;
							break;
					}

				} else if (activeHandle.getAction() == ResizeHandle.ACTION_MOVE) {
					int dx = curPoint.x - downPoint.x;
					int dy = curPoint.y - downPoint.y;

					bounds.x += dx;
					bounds.y += dy;
					clampRect(bounds);
				}
			}

			// Runs even with no active handle, so anchors, downPoint and the annotation bounds are
			// always updated after a move.
			syncHandles();

			downPoint.x = curPoint.x;
			downPoint.y = curPoint.y;

			// Hands the working copy back to the annotation after every step, so the page shows
			// the drag live.
			annotation.setBounds(bounds);
		}

		/**
		 * Shades the annotation area with black at alpha 96 of 255. Width and height are reduced
		 * by one first, matching the inclusive x + width - 1 last pixel used elsewhere, and the
		 * screen rect is inset by a pixel when the annotation has a border.
		 */
		protected void draw(Canvas canvas) {

			Rect2 drawRect = new Rect2(bounds);
			drawRect.width--;
			drawRect.height--;

			Rect r = view.toScreenRect(annotation.getPageNum(), drawRect);
			if (annotation.getBorderWidthPx() > 0) {
				r.inset(1, 1);
			}

			Paint p = new Paint();
			p.setColor(Color.BLACK);
			p.setStyle(Paint.Style.FILL);
			p.setAlpha(96);
			canvas.drawRect(r, p);
		}

		/**
		 * Draws the handles at the screen rectangle of the bounds; passing true sizes them from
		 * the shorter side.
		 */
		protected void drawOverlay(Canvas canvas) {

			Rect2 drawRect = new Rect2(bounds);
			drawRect.width--;
			drawRect.height--;
			Rect r = view.toScreenRect(annotation.getPageNum(), drawRect);
			drawHandles(canvas, r, true);
		}

		protected void drawHandles(Canvas canvas, Rect rect, boolean other) {

			for (ResizeHandle handle : (ArrayList<ResizeHandle>) handles) {
				handle.drawHandle(canvas, rect, other);
			}
		}

		/**
		 * Returns whether a handle was grabbed; AnnotationTool then sets state 3 or 1.
		 */
		protected boolean onTouchDown(Point curPoint, MotionEvent ev) {

			activeHandle = findHandle(curPoint.x, curPoint.y);
			return (activeHandle != null);
		}

		/**
		 * Drops the grabbed handle and reports whether one was held; the bounds keep whatever the
		 * drag already applied.
		 */
		protected boolean cancelTouch() {

			boolean result = (activeHandle != null);
			activeHandle = null;
			return result;
		}

		/**
		 * Clamping first means moveHandle never sees a point outside 0..viewSize.
		 */
		protected boolean onTouchMove(Point curPoint, MotionEvent ev) {

			clampPoint(curPoint);

			moveHandle(curPoint);

			return (activeHandle != null);
		}

		protected boolean onTouchUp(Point curPoint, MotionEvent ev) {

			boolean result = (activeHandle != null);
			activeHandle = null;
			return result;
		}

		/**
		 * Empty here; TextNoteHandler overrides it to react to keyboard and orientation changes.
		 */
		protected void onConfigurationChanged(Configuration newCfg) {

		}

		/**
		 * Called on multi-touch; only TextNoteHandler acts on it.
		 */
		protected void lockGesture() {

		}

		/**
		 * While this returns true, AnnotationTool.canCommit is false and isPending is true.
		 */
		public boolean isActive() {
			return false;
		}

		/**
		 * bounds and viewSize must be set before createHandles, because each handle computes its
		 * anchor from the bounds when built.
		 */
		BaseHandler(RenderView v, Annotation annot) {
			annotation = annot;
			view = v;
			bounds = new Rect2(annotation.getBounds());
			viewSize = calcMaxPoint();
			handles = createHandles();
			activeHandle = null;
		}
	}

	/**
	 * drag handle drawn around the annotation bounds.
	 *
	 */
	private class ResizeHandle {

		// action
		static final protected int ACTION_DOWN = 0;
		/**
		 * ACTION_UP handles resize in moveHandle and ACTION_MOVE handles translate.
		 */
		static final protected int ACTION_UP = 1;
		static final protected int ACTION_MOVE = 2;

		// position
		static final protected int POS_CENTER = 0;
		/**
		 * Positions 1 to 8 must stay consecutive, since createHandles builds handles with a
		 * counting loop.
		 */
		static final protected int POS_TOP_LEFT = 1;
		static final protected int POS_BOTTOM_RIGHT = 2;
		static final protected int POS_TOP_RIGHT = 3;
		static final protected int POS_BOTTOM_LEFT = 4;
		static final protected int POS_TOP = 5;
		static final protected int POS_BOTTOM = 6;
		static final protected int POS_LEFT = 7;
		static final protected int POS_RIGHT = 8;

		static final protected int NO_INDEX = -1;
		/**
		 * Screen pixels by which offsetPoint pushes a bitmap handle outward from the rect.
		 */
		static final protected int SHADOW_OFFSET = 4;

		/**
		 * Caps the drawn handle radius at screen DPI / 24; 480 DPI gives 20 pixels.
		 */
		static private final int DPI_DIVISOR = 24;

		protected int position;
		protected int action;
		protected Point anchor;
		protected int startColor;
		protected int endColor;

		protected RenderView view;
		protected Bitmap bitmap;

		/**
		 * Opaque ARGB start and end colors of the radial gradient in drawHandle.
		 */
		void initColors() {
			startColor = 0xFF60CAED;
			endColor = 0xFF1990D0;
		}

		/**
		 * Right and bottom use the inclusive last pixel and midpoints use integer division: r (10,
		 * 20, 40, 30) gives bottom-right (49, 49) and top (30, 20). Unknown positions give null.
		 */
		protected Point computePoint(Rect2 r) {

			Point result;

			switch (position) {

				case POS_CENTER:
					result = new Point(r.x + r.width / 2, r.y + r.height / 2);
					break;
				case POS_TOP_LEFT:
					result = new Point(r.x, r.y);
					break;
				case POS_BOTTOM_RIGHT:
					result = new Point(r.x + r.width - 1, r.y + r.height - 1);
					break;
				case POS_TOP_RIGHT:
					result = new Point(r.x + r.width - 1, r.y);
					break;
				case POS_BOTTOM_LEFT:
					result = new Point(r.x, r.y + r.height - 1);
					break;
				case POS_TOP:
					result = new Point(r.x + r.width / 2, r.y);
					break;
				case POS_BOTTOM:
					result = new Point(r.x + r.width / 2, r.y + r.height - 1);
					break;
				case POS_LEFT:
					result = new Point(r.x, r.y + r.height / 2);
					break;
				case POS_RIGHT:
					result = new Point(r.x + r.width - 1, r.y + r.height / 2);
					break;
				default:
					result = null;
					break;
			}

			return result;

		}

		/**
		 * Euclidean distance to the anchor, truncated to int; dx 3 and dy 4 give 5.
		 */
		protected int distanceTo(int x, int y) {

			int dx = anchor.x - x;
			int dy = anchor.y - y;

			return (int) Math.sqrt((dx * dx) + (dy * dy));
		}

		/**
		 * Moves a screen point SHADOW_OFFSET pixels outward along the handle's own side or corner;
		 * the center is left as is. Only bitmap handles use it.
		 */
		protected void offsetPoint(Point p) {

			switch (position) {

				case POS_TOP_LEFT:
					p.x -= SHADOW_OFFSET;
					p.y -= SHADOW_OFFSET;
					break;
				case POS_BOTTOM_RIGHT:
					p.x += SHADOW_OFFSET;
					p.y += SHADOW_OFFSET;
					break;
				case POS_TOP_RIGHT:
					p.x += SHADOW_OFFSET;
					p.y -= SHADOW_OFFSET;
					break;
				case POS_BOTTOM_LEFT:
					p.x -= SHADOW_OFFSET;
					p.y += SHADOW_OFFSET;
					break;
				case POS_TOP:
					p.y -= SHADOW_OFFSET;
					break;
				case POS_BOTTOM:
					p.y += SHADOW_OFFSET;
					break;
				case POS_LEFT:
					p.x -= SHADOW_OFFSET;
					break;
				case POS_RIGHT:
					p.x += SHADOW_OFFSET;
					break;
			}
		}

		/**
		 * Converts the page rect to screen space on the view's current render page, takes the
		 * screen radius, then converts a square of that size back to page units and returns its
		 * width.
		 */
		protected int radiusForBounds(Rect2 r, boolean other) {

			int pageNum = view.getRenderState().pageNum;
			Rect tr = view.toScreenRect(pageNum, r);
			int size = radiusForRect(tr, other);

			Rect2 sz = new Rect2(0, 0, size, size);
			return view.toPageRect(pageNum, sz).width();
		}

		/**
		 * A bitmap handle uses half its larger dimension. Otherwise the radius is a quarter of the
		 * shorter side (other true) or the longer side (false), capped at DPI / 24 and at least 1.
		 * Example: 320 DPI caps it at 13; a 200 by 40 rect gives 10 with true and 13 with false.
		 */
		protected int radiusForRect(Rect tr, boolean other) {

			int result;
			if (bitmap != null) {
				result = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 2;
			} else {
				result = Math.max(1, Math.min(view.getScreenDPI() / DPI_DIVISOR,
						other ? (Math.min(Math.abs(tr.width()), Math.abs(tr.height())) / 4) : (Math.max(Math.abs(tr.width()), Math.abs(tr.height())) / 4)));
			}
			return result;
		}

		/**
		 * The rect only sets the size; the position comes from the anchor. Without a bitmap the
		 * center handle draws nothing, and other handles draw a shadowed stroke first and then the
		 * gradient fill on top.
		 */
		void drawHandle(Canvas canvas, Rect r, boolean other) {

			if (bitmap != null) {
				Paint p = new Paint();
				int bmpW = bitmap.getWidth() / 2;
				int bmpH = bitmap.getHeight() / 2;
				Point point = view.toScreenPoint(view.getRenderState().pageNum, anchor.x, anchor.y);
				offsetPoint(point);
				canvas.drawBitmap(bitmap, point.x - bmpW, point.y - bmpH, p);
			} else if (position != POS_CENTER) {
				int shadowRadius = radiusForRect(r, other);
				// The stroke width and shadow blur are a fifth of the handle radius but at least
				// 2; radius 13 gives 2.6.
				float radius = Math.max(2f, shadowRadius / 5f);
				Paint p = new Paint();
				p.setStyle(Paint.Style.FILL);
				p.setColor(endColor);
				p.setAntiAlias(true);

				Paint shadowPaint = new Paint();
				shadowPaint.setColor(endColor);
				shadowPaint.setStyle(Paint.Style.STROKE);
				shadowPaint.setShadowLayer(radius, 0, radius, 0xFF606060);
				shadowPaint.setStrokeWidth(radius);
				shadowPaint.setAntiAlias(true);

				Point point = view.toScreenPoint(view.getRenderState().pageNum, anchor.x, anchor.y);

				Shader shader = new RadialGradient(point.x,
						point.y, shadowRadius, startColor, endColor,
						Shader.TileMode.CLAMP);
				p.setShader(shader);

				RectF rect = new RectF(point.x - shadowRadius, point.y - shadowRadius, point.x + shadowRadius, point.y + shadowRadius);

				canvas.drawRoundRect(rect, 1.5f, 1.5f, shadowPaint);
				canvas.drawRoundRect(rect, 1.5f, 1.5f, p);
			}
		}

		/**
		 * Called by syncHandles after every bounds change; anchors are in page coordinates.
		 */
		void updateAnchor(Rect2 r) {
			anchor = computePoint(r);
		}

		int getPosition() {
			return position;
		}

		int getAction() {
			return action;
		}

		/**
		 * The anchor is computed at once from the given rect, so a handle is usable before the
		 * first syncHandles.
		 */
		ResizeHandle(RenderView v, int pos, int act, Rect2 r, Bitmap bmp) {

			view = v;
			position = pos;
			action = act;
			bitmap = bmp;
			anchor = computePoint(r);
			initColors();
		}
	}

	/**
	 * For annotations with no editing: findHandle never grabs, so touches are not consumed and
	 * nothing is drawn or moved. The base constructor still builds the nine default handles.
	 */
	private class NoneHandler extends BaseHandler {

		NoneHandler(RenderView v, Annotation annot) {

			super(v, annot);
		}

		@Override
		protected ResizeHandle findHandle(int x, int y) {
			return null;
		}

		@Override
		protected void drawOverlay(Canvas canvas) {
		}

		@Override
		protected void draw(Canvas canvas) {
		}

		@Override
		protected void moveHandle(Point curPoint) {
		}
	}

	/**
	 * handler for annotations of types 2, 3 and 4, outlined along their quad points
	 *
	 */
	private class HighlightHandler extends BaseHandler {

		/**
		 * Has no handles, so the inherited findHandle returns null and the annotation cannot be
		 * dragged; it only outlines the marked areas.
		 */
		HighlightHandler(RenderView v, Annotation annot) {

			super(v, annot);
		}

		@Override
		protected ArrayList createHandles() {
			return new ArrayList();
		}

		@Override
		protected void draw(Canvas canvas) {

			// In fit-width mode the quad points are used and the 10-unit margin is scaled by the
			// zoom ratio in integer math: zoomWidth 1500 over baseWidth 1000 gives 15.
			DocumentSession state = view.getRenderState();

			Rect lastRect = null;
			Region path = new Region();

			Vector<Rect2> points = annotation.getPoints();
			int offset = 10;

			if (state.fitWidth) {
				points = annotation.getQuadPoints();
				offset = (10 * state.layoutState.zoomWidth / state.layoutState.baseWidth);
			}

			for (Iterator it = points.iterator(); it.hasNext(); ) {

				Rect2 curRect = (Rect2) it.next();
				// Each rect is copied before being grown by the offset on every side, so the
				// annotation's own points are left unchanged.
				curRect = new Rect2(curRect);
				curRect.x -= offset;
				curRect.y -= offset;
				curRect.width = curRect.width + offset * 2 - 1;
				curRect.height = curRect.height + offset * 2 - 1;
				Rect strippedRect = view.toScreenRect(state.pageNum, curRect);

				Rect areaRect = strippedRect;
				if (lastRect != null) {
					// When this rect overlaps the previous one horizontally, the area is stretched
					// vertically to cover the gap between them, so consecutive lines join into one
					// shape.
					if (strippedRect.right >= lastRect.left &&
							strippedRect.left <= lastRect.right) {

						int upper = Math.min(strippedRect.top, lastRect.bottom);
						int lower = Math.max(strippedRect.bottom, lastRect.top);
						areaRect = new Rect(strippedRect.left, upper, strippedRect.right, lower);
					}
				}

				// The Region unites all areas, and getBoundaryPath strokes only their outer
				// outline, not the inner edges.
				path.union(areaRect);
				lastRect = strippedRect;
			}

			Paint p = new Paint();
			p.setColor(Color.BLACK);
			p.setAlpha(96);
			p.setPathEffect(new CornerPathEffect(1f));
			p.setStyle(Paint.Style.STROKE);
			// The stroke width is 20 times the zoom ratio; a ratio of 1.5 gives 30 pixels.
			p.setStrokeWidth(20f * ((float) view.getRenderState().layoutState.zoomWidth / view.getRenderState().layoutState.baseWidth));
			p.setAntiAlias(true);
			Path clippedPath = path.getBoundaryPath();
			canvas.drawPath(clippedPath, p);
		}
	}

	/**
	 * handler for annotations drawn as an icon path, which can only be moved
	 *
	 */
	private class RotateHandler extends BaseHandler {

		/**
		 * The icon outline from the TextAnnotation, drawn in place of a shaded rectangle. The cast
		 * means this handler requires a TextAnnotation.
		 */
		private Path path;

		RotateHandler(RenderView v, Annotation annot) {

			super(v, annot);
			path = ((TextAnnotation) annot).getIconPath();
		}

		/**
		 * Only the center move handle, so the annotation can be moved but not resized.
		 */
		@Override
		protected ArrayList createHandles() {

			ArrayList list = new ArrayList();

			ResizeHandle handle = new ResizeHandle(view, ResizeHandle.POS_CENTER,
					ResizeHandle.ACTION_MOVE, bounds, null);
			list.add(handle);

			return list;
		}

		@Override
		protected void moveHandle(Point point) {

			// activeHandle is not checked for null; this relies on AnnotationTool forwarding moves
			// only in state 3, which needs a grabbed handle.
			if (activeHandle.getAction() == ResizeHandle.ACTION_MOVE) {

				int dx, dy;
				int newX, newY;
				int minX, minY;
				int maxX, maxY;

				int sx = bounds.x;
				int sy = bounds.y;

				// sx and sy are the visual top-left corner even when width or height is negative.
				if (bounds.width < 0) {
					sx += bounds.width + 1;
				}

				if (bounds.height < 0) {
					sy += bounds.height + 1;
				}

				// dx and dy hold where the grab point sits inside the rect, so clamping the finger
				// keeps the whole rect inside the view.
				dx = downPoint.x - sx;
				dy = downPoint.y - sy;

				minX = dx;
				minY = dy;

				// Example: x 50, width 30, grab at 60 gives dx 10; with viewSize.x 200, maxX is
				// 180, so a drag to 250 moves x to 170 and the right edge to 200.
				maxX = viewSize.x - (bounds.width - dx);
				maxY = viewSize.y - (bounds.height - dy);

				newX = Math.min(Math.max(point.x, minX), maxX);
				newY = Math.min(Math.max(point.y, minY), maxY);

				dx = newX - downPoint.x;
				dy = newY - downPoint.y;

				// downPoint takes the clamped point, so finger movement past the limit does not
				// build up an offset.
				downPoint.x = newX;
				downPoint.y = newY;

				if (dx != 0 || dy != 0) {
					bounds.x += dx;
					bounds.y += dy;
					annotation.setBounds(bounds);
				}
			}

			syncHandles();
		}

		@Override
		protected void draw(Canvas canvas) {

			Path clipPath = new Path(path);
			DocumentSession state = view.getRenderState();
			Rect2 rect = bounds;

			// In fit-width mode the first quad point is scaled by the zoom ratio. The bottom edge
			// stays fixed unless the top lies above the page, in which case the top is set to 0.
			if (state.fitWidth) {
				rect = new Rect2(annotation.getQuadPoints().firstElement());
				int y2 = rect.y + rect.height;
				rect.width = rect.width * state.layoutState.zoomWidth / state.layoutState.baseWidth;
				rect.height = rect.height * state.layoutState.zoomWidth / state.layoutState.baseWidth;

				if (rect.y < 0) {
					rect.y = 0;
				} else {
					rect.y = y2 - rect.height;
				}

			}

			Rect r = view.toScreenRect(state.pageNum, rect);

			Matrix m = new Matrix();
			// The icon path is scaled to 1.8 times the zoom ratios, rotated by the page rotation
			// and moved onto the rect center with a per-rotation offset. Rotations other than 0,
			// 90, 180 and 270 get no translation.
			m.postScale((float) state.layoutState.zoomWidth / state.layoutState.baseWidth * 1.8f,
					(float) state.layoutState.zoomHeight / state.layoutState.baseHeight * 1.8f);
			m.postRotate(state.rotation);

			float x1 = r.exactCenterX();
			float y1 = r.exactCenterY();
			float w1 = r.width() * 1.8f;
			float h1 = r.height() * 1.8f;

			if (state.rotation != 0) {
				if (state.rotation == 90) {
					m.postTranslate(x1 + (w1 * 0.4444f), y1 - (h1 * 0.5f));
				} else if (state.rotation == 180) {
					m.postTranslate(x1 + (w1 * 0.5f), y1 + (h1 * 0.4444f));
				} else if (state.rotation == 270) {
					m.postTranslate(x1 - (w1 * 0.4444f), y1 + (h1 * 0.5f));
				}
			} else {
				m.postTranslate(x1 - (w1 * 0.5f), y1 - (h1 * 0.4444f));
			}

			clipPath.transform(m);

			Paint p = new Paint();
			p.setStyle(Paint.Style.FILL);
			p.setColor(Color.BLACK);
			p.setAntiAlias(true);
			p.setAlpha(96);

			canvas.drawPath(clipPath, p);
		}
	}

	/**
	 * handler that clamps against the far edges first
	 *
	 */

	private class BoundsHandler extends BaseHandler {

		/**
		 * Like BaseHandler except that clampRect fixes the far edges before the near ones, so a
		 * rect larger than the view keeps its origin at 0: viewSize.x 100 and width 150 give x 0,
		 * not -49.
		 */
		BoundsHandler(RenderView v, Annotation annot) {
			super(v, annot);
		}

		@Override
		protected void clampRect(Rect2 r) {
			if (r.x + r.width > viewSize.x) {
				r.x = viewSize.x - r.width + 1;
			}
			if (r.y + r.height > viewSize.y) {
				r.y = viewSize.y - r.height + 1;
			}
			if (r.x < 0) {
				r.x = 0;
			}
			if (r.y < 0) {
				r.y = 0;
			}
		}
	}

	/**
	 * handler for two-point annotations resized from their end points
	 *
	 */

	private class RectHandler extends BaseHandler {

		/**
		 * Edits a two-point annotation whose bounds run from the start point (x, y) to the end
		 * point; width and height may turn negative when one end is dragged past the other.
		 */
		RectHandler(RenderView v, Annotation annot) {

			super(v, annot);
		}

		@Override
		protected ArrayList createHandles() {

			ArrayList list = new ArrayList();
			ResizeHandle handle;

			handle = new ResizeHandle(view, ResizeHandle.POS_CENTER,
					ResizeHandle.ACTION_MOVE, bounds, null);
			list.add(handle);

			// Only positions 1 and 2, the start and end points, get resize handles next to the
			// center move handle.
			for (int i = ResizeHandle.POS_TOP_LEFT;
				 i < ResizeHandle.POS_BOTTOM_RIGHT + 1; ++i) {

				handle = new ResizeHandle(view, i, ResizeHandle.ACTION_UP,
						bounds, null);

				list.add(handle);
			}

			return list;
		}

		@Override
		protected void moveHandle(Point curPoint) {

			// activeHandle is not null-checked, relying on moves arriving only after a grab. Moves
			// go to the base class, which also writes back the bounds.
			if (activeHandle.getAction() != ResizeHandle.ACTION_MOVE) {
				int position = activeHandle.getPosition();

				if (position == ResizeHandle.POS_TOP_LEFT) {
					resizeTopLeft(curPoint);
				}

				if (position == ResizeHandle.POS_BOTTOM_RIGHT) {
					resizeBottomRight(curPoint);
				}

				annotation.setBounds(bounds);

			} else {
				super.moveHandle(curPoint);
			}

			syncHandles();
		}

		/**
		 * Moves the start point while the end point (right, bottom) stays fixed, with no minimum
		 * size. Example: bounds (10, 10, 50, 50) dragged to (80, 20) give width -20 and height 40.
		 */
		private void resizeTopLeft(Point point) {
			int right = bounds.x + bounds.width - 1;
			int bottom = bounds.y + bounds.height - 1;
			bounds.x = Math.max(0, Math.min(viewSize.x, point.x));
			bounds.y = Math.max(0, Math.min(viewSize.y, point.y));
			bounds.width = right - bounds.x + 1;
			bounds.height = bottom - bounds.y + 1;

			snapRect(bounds, right, bottom);
		}

		/**
		 * Moves the end point, clamped to 0..viewSize; it may pass the start point, giving a
		 * negative size. -1 tells snapRect that the origin must not move.
		 */
		private void resizeBottomRight(Point point) {

			bounds.width = Math.min(viewSize.x, Math.max(0, point.x)) - bounds.x + 1;
			bounds.height = Math.min(viewSize.y, Math.max(0, point.y)) - bounds.y + 1;

			snapRect(bounds, -1, -1);
		}

		// snaps nearly diagonal lines to 45 degrees and nearly straight ones to horizontal or vertical
		private void snapRect(Rect2 rect, int right, int bottom) {

			// minSize is about 8.3 times baseWidth over zoomWidth, truncated; at a ratio of 1 it
			// is 8.
			float aspectRatio = (float) view.getRenderState().layoutState.baseWidth / view.getRenderState().layoutState.zoomWidth;
			int minSize = (int) (4.166667f * (2f * aspectRatio));

			int width = Math.abs(rect.width);
			int height = Math.abs(rect.height);

			// Sides within twice minSize of each other snap to a 45-degree diagonal using their
			// average: 50 and 40 become 45 and 45, keeping their signs. For a start-point drag the
			// origin is then moved so the end point stays in place.
			if (Math.abs(width - height) < (minSize * 2)) {

				int max = (width + height) / 2;
				rect.width = (rect.width < 0) ? -max : max;
				rect.height = (rect.height < 0) ? -max : max;

				if (right != -1) {
					rect.x = right - rect.width + 1;
				}

				if (bottom != -1) {
					rect.y = bottom - rect.height + 1;
				}

				return;
			}

			// A side shorter than minSize collapses to 0, making the line vertical or horizontal,
			// but only when the other side is nonzero. After a vertical snap during a start-point
			// drag the method returns before the horizontal check.
			if (width < minSize) {

				if (rect.height != 0) {
					rect.width = 0;
					if (right != -1) {
						rect.x = right;
						return;
					}
				}
			}

			if (height < minSize) {
				if (rect.width != 0) {
					rect.height = 0;
					if (bottom != -1) {
						rect.y = bottom;
					}
				}
			}

		}

		/**
		 * Draws a translucent black line between the two end points. drawLine uses the stroke
		 * width whatever the paint style, here 112.5 times the zoom ratio.
		 */
		@Override
		protected void draw(Canvas canvas) {

			Rect r = null;
			int pageNum = annotation.getPageNum();

			Point start = view.toScreenPoint(pageNum, bounds.x, bounds.y);
			Point end = view.toScreenPoint(pageNum, bounds.x + bounds.width, bounds.y + bounds.height);
			r = new Rect(start.x, start.y, end.x, end.y);

			Paint p = new Paint();
			p.setColor(Color.BLACK);
			p.setStyle(Paint.Style.FILL);
			p.setStrokeWidth(112.5f * ((float) view.getRenderState().layoutState.zoomWidth / view.getRenderState().layoutState.baseWidth));
			p.setAlpha(96);

			canvas.drawLine(r.left, r.top, r.right, r.bottom, p);
		}

		/**
		 * Handles are sized from the longer side of the line's screen box.
		 */
		@Override
		protected void drawOverlay(Canvas canvas) {

			int pageNum = annotation.getPageNum();
			Point start = view.toScreenPoint(pageNum, bounds.x, bounds.y);
			Point end = view.toScreenPoint(pageNum, bounds.x + bounds.width, bounds.y + bounds.height);
			Rect r = new Rect(start.x, start.y, end.x, end.y);
			drawHandles(canvas, r, false);
		}

		/**
		 * A touch must be in the grown box and also near the start point, near the end point, or
		 * on the shape by annotation.hitTest, so a tap in the empty part of a diagonal's box grabs
		 * nothing.
		 */
		@Override
		protected boolean isHit(int x, int y, int margin) {

			return super.isHit(x, y, margin) &&
					(((Math.abs(bounds.x - x) < margin) &&
							(Math.abs(bounds.y - y) < margin)) ||
							((Math.abs(bounds.x + bounds.width - 1 - x) < margin) &&
									(Math.abs(bounds.y + bounds.height - 1 - y) < margin)) ||
							annotation.hitTest(x, y, view.getRenderState().fitWidth));
		}

		/**
		 * Keeps a slop of 5 during drags instead of 0.
		 */
		@Override
		void resetMode() {
			touchSlop = 5;
		}

		/**
		 * Unlike the base version it does not enlarge the bounds, so the end points stay exact and
		 * may keep negative sizes.
		 */
		@Override
		protected void refresh() {
			bounds = new Rect2(annotation.getBounds());
		}

		/**
		 * Uses the raw bounds instead of the normalized rect, so each end handle stays on its own
		 * point after the line flips direction.
		 */
		@Override
		protected void syncHandles() {

			Rect2 rect = bounds;
			for (ResizeHandle handle : (ArrayList<ResizeHandle>) handles) {
				handle.updateAnchor(rect);
			}
		}
	}

	/**
	 * handler for annotations whose text is edited in place
	 *
	 */
	public class TextNoteHandler extends BaseHandler {

		/**
		 * Drives the text editor: a hidden EditText takes key and IME input while the note draws
		 * its own caret and drag droplet. state moves from IDLE to CARET on activate, CARET turns
		 * to PAUSED on pause or when the keyboard closes, and deactivate goes back to IDLE.
		 * caretIndex counts half steps: the EditText selection is always (caretIndex + 1) / 2.
		 */
		private class InputPopup {

			/**
			 * The view fills its parent's width and is 100 pixels tall; IME_FLAG_NO_EXTRACT_UI
			 * keeps the keyboard from opening its full-screen extract editor.
			 */
			private class NoteEditText extends EditText {

				private InputPopup popup;

				NoteEditText(Context context, String text, InputPopup popup) {

					super(context);
					this.popup = popup;
					setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
					setText(text);
				}

				@Override
				protected void onMeasure(int wSpec, int hSpec) {
					setMeasuredDimension(Integer.MAX_VALUE, 100);
				}

				/**
				 * Arrow keys reach onKeyCommand first, so the note decides caret moves; other keys
				 * go to the normal EditText handling.
				 */
				@Override
				public boolean onKeyDown(int keyCode, KeyEvent event) {
					boolean result = false;

					if (popup.onKeyCommand(keyCode, event)) {
						result = true;
					} else {
						result = super.onKeyDown(keyCode, event);
					}

					return result;
				}

			}

			private NoteEditText editText;
			private FreeTextAnnotation note;
			private Bitmap handleBitmap;
			/**
			 * -1 until the first activate places the caret; see activate for how it is set.
			 */
			private int caretIndex;
			private int state;
			/**
			 * Bit set of FLAG_CARET (caret shown in the current blink phase), FLAG_SELECTING
			 * (droplet shown) and FLAG_DRAG (droplet being dragged).
			 */
			private int flags;
			private boolean textChanged;
			private boolean keyMoved;
			private boolean suppressAutoScroll;
			private int textBrightness;
			/**
			 * Last keyboard overlap in pixels; a value above 0 means the keyboard covers part of
			 * the view.
			 */
			private int lastOffset;

			private Handler handler;
			private Runnable scrollRunnable;

			static final int STATE_CARET = 1;
			static final int STATE_PAUSED = 2;
			static final int STATE_IDLE = 0;

			static final int FLAG_CARET = 1;
			static final int FLAG_SELECTING = 2;
			static final int FLAG_DRAG = 4;

			/**
			 * Example: height 1000, visible top 0 and visible bottom 600 give 399; 0 when nothing
			 * is covered.
			 */
			private int getKeyboardOffset() {

				int realBottom = TextNoteHandler.this.view.getVisibleBottom();
				int viewHeight = TextNoteHandler.this.view.getHeight() + TextNoteHandler.this.view.getVisibleTop();
				return (viewHeight == realBottom) ? 0 : viewHeight - 1 - realBottom;
			}

			private boolean isKeyboardVisible() {
				return (TextNoteHandler.this.view.getVisibleBottom() < TextNoteHandler.this.view.getHeight());
			}

			/**
			 * Focuses the EditText first, since the soft keyboard shows for the focused view.
			 */
			private void showKeyboard() {

				focusEditText();
				InputMethodManager manager = (InputMethodManager) TextNoteHandler.this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (manager != null) {
					manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT,
							new ResultReceiver(null) {
								@Override
								protected void onReceiveResult(int resultCode, Bundle resultData) {
									if (resultCode == InputMethodManager.RESULT_SHOWN ||
											resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN) {
										// After the keyboard reports shown, waits 500 ms on the
										// EditText's thread for the layout to settle, then scrolls
										// only if the overlap changed.
										editText.postDelayed(new Runnable() {
											@Override
											public void run() {
												int offset = getKeyboardOffset();
												if (lastOffset != offset) {
													adjustScroll(offset);
												}
											}
										}, 500);
									}
								}
							});
				}
			}

			/**
			 * Stores the new overlap. At 0 or below the keyboard is gone: the editor pauses,
			 * auto-scroll is allowed again and the center page is realigned. Above 0 the caret is
			 * brought into view, or the note's page is shown when no scroll was needed.
			 */
			private void adjustScroll(int newOffset) {

				lastOffset = newOffset;
				int pageNum = note.getPageNum();
				if (lastOffset <= 0) {
					state = STATE_PAUSED;
					suppressAutoScroll = false;
					if (pageNum == TextNoteHandler.this.view.getRenderState().layoutState.findCenterPage(null)) {
						if (TextNoteHandler.this.view.getRenderState().layoutState.isPageAligned()) {
							TextNoteHandler.this.view.gotoPage(pageNum, true);
						} else {
							TextNoteHandler.this.view.scrollContent(0, 0, 0);
						}
					}
				} else {
					Rect2 pageBounds = TextNoteHandler.this.view.getRenderState().layoutState.getPageBounds(pageNum);
					boolean result;
					if (TextNoteHandler.this.view.getClientHeight() >= pageBounds.height
							&& TextNoteHandler.this.view.getRenderState().pageState.y <= 0) {
					}
					// Forces a small scroll limit when the view is taller than the page.
					boolean scrolled = TextNoteHandler.this.view.getHeight() > pageBounds.height;
					result = ensureCaretVisible(scrolled);

					if (!result) {
						TextNoteHandler.this.view.gotoPage(pageNum, true);
					}
				}
			}

			/**
			 * Leaving IDLE also reads the text brightness and adds the EditText to the layout.
			 * When PAUSED the caret stays put. Otherwise a placed caret moves to (x, y) unless
			 * both are -1, and an unset caret goes to the end of the text.
			 */
			void activate(int x, int y) {

				if (state == STATE_IDLE) {
					computeBrightness();
					attachEditText();
				}

				showKeyboard();
				if (state != STATE_PAUSED) {
					if (caretIndex != -1) {
						if (x != -1 && y != -1) {
							caretIndex = note.measureWidth(x, y);
						}
					} else {
						caretIndex = note.measureWidth(Integer.MAX_VALUE, Integer.MAX_VALUE);
					}

					editText.setSelection((caretIndex + 1) / 2);
				}

				// The first activation waits a second before the blink cycle starts; later ones
				// restart it at once.
				scheduleUpdate((state == STATE_IDLE) ? 1000 : 0);
				state = STATE_CARET;
			}

			void attachEditText() {

				ViewGroup parentView = (ViewGroup) TextNoteHandler.this.view.getParent();

				// The EditText joins the render view's parent, and bringToFront keeps the render
				// view above it so only the note's own text is drawn.
				parentView.addView(editText);
				TextNoteHandler.this.view.bringToFront();
			}

			/**
			 * Perceived brightness is the square root of 0.241 R² + 0.691 G² + 0.068 B², in
			 * integer math; white gives 254. When the default color is 0 the note color is used
			 * and the result is inverted. draw uses light gray for a caret below 130 and black
			 * otherwise.
			 */
			void computeBrightness() {

				int color = note.getDefaultColor().intValue();
				boolean reverse = false;

				if (color == 0) {
					color = note.getColor().intValue();
					reverse = true;
				}

				int red = ((color >> 16) & 0xff);
				int green = ((color >> 8) & 0xff);
				int blue = (color & 0xff);

				int redGreen = red * red * 241 / 1000 + green * green * 691 / 1000;
				textBrightness = (int) FloatMath.sqrt(blue * blue * 68 / 1000 + redGreen);

				if (reverse) {
					textBrightness = 255 - textBrightness;
				}
			}

			void createEditText() {

				editText = new NoteEditText(TextNoteHandler.this.view.getContext(), note.getContents(), this);

				editText.addTextChangedListener(new TextWatcher() {
					private boolean pending = false;
					private char lastChar;

					@Override
					public void onTextChanged(CharSequence s, int start,
											  int before, int count) {

						boolean setPending = false;
						String newText = s.subSequence(start, start + count).toString();
						// Each edit is passed to the note, whose returned caret index becomes the
						// new caret, and then the handler bounds are reloaded and the caret is
						// kept in view.
						caretIndex = note.replaceText(start, before, newText);

						textChanged = true;
						setSelecting(false);

						refresh();
						ensureCaretVisible(false);
						TextNoteHandler.this.view.invalidate();

						char curChar = (count > 0) ? s.charAt(start) : '\0';
						// Pending is set when a single non-space character is typed right after a
						// space while the keyboard covers the view and auto-scroll is allowed.
						setPending = (!suppressAutoScroll && lastOffset > 0 && before == 0 &&
								count == 1 && curChar != ' ' && lastChar == ' ');
						pending = setPending;
						lastChar = curChar;

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
												  int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

						// Resets the EditText selection to the note's caret so both agree after
						// every edit.
						editText.setSelection((caretIndex + 1) / 2);
						if (lastOffset > 0 && !suppressAutoScroll && pending) {

							// Half a second later, if the keyboard now covers more than before,
							// auto-scroll is suppressed and the scroll is adjusted once for the
							// new overlap.
							editText.postDelayed(new Runnable() {
								@Override
								public void run() {

									int offset = getKeyboardOffset();
									if (offset > lastOffset) {
										suppressAutoScroll = true;
										adjustScroll(offset);
									}
								}
							}, 500);

						}
					}
				});
			}

			private void hideKeyboard() {

				InputMethodManager manager = (InputMethodManager) TextNoteHandler.this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

				if (manager != null) {
					manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				}

				// Restores the scroll for an uncovered view; this also sets state to PAUSED, which
				// deactivate then overwrites with IDLE.
				adjustScroll(0);
			}

			/**
			 * Sets the caret to 0, not -1, so a later activate places it at the touched point. The
			 * keyboard is hidden and the EditText removed only when the editor was open.
			 */
			void deactivate() {

				caretIndex = 0;
				setFlag(FLAG_CARET, false);
				stopUpdates();

				if (state != STATE_IDLE) {
					hideKeyboard();
					detachEditText();
				}
				state = STATE_IDLE;

			}

			void draw(Canvas canvas) {

				Paint paint;

				if (state != STATE_IDLE) {

					if (hasFlag(FLAG_CARET)) {

						paint = new Paint();
						// Caret color depends on the brightness from computeBrightness: light gray
						// below 130, black otherwise.
						if (textBrightness < 130) {
							paint.setColor(Color.LTGRAY);
						} else {
							paint.setColor(Color.BLACK);
						}
						paint.setStyle(Paint.Style.STROKE);
						// 0.8 plus the zoom ratio, at most 3; a ratio of 1 gives 1.8.
						float borderWidth = 0.8f + (float) TextNoteHandler.this.view.getRenderState().layoutState.zoomWidth / TextNoteHandler.this.view.getRenderState().layoutState.baseWidth;
						borderWidth = Math.min(3.0f, borderWidth);
						paint.setStrokeWidth(borderWidth);

						int pageNum = note.getPageNum();
						Rect2 caret = note.getCaretRect(caretIndex);
						int lineHeight = note.getLineHeight();
						// The caret starts a tenth of a line above the caret rect, is one line
						// tall and is clipped to the vertical extent of the bounds.
						int adjustedY = caret.y - lineHeight / 10;
						int bottom = adjustedY + lineHeight;
						int maxY = bounds.y + bounds.height - 1;

						bottom = Math.min(bottom, maxY);
						adjustedY = Math.max(adjustedY, bounds.y);

						Point start = TextNoteHandler.this.view.toScreenPoint(pageNum, caret.x, adjustedY);
						Point end = TextNoteHandler.this.view.toScreenPoint(pageNum, caret.x, bottom);
						// Shifted right by half the truncated stroke width, but at least one
						// pixel; 1.8 gives 1.
						int lineWidth = Math.max((int) borderWidth / 2, 1);

						canvas.drawLine(start.x + lineWidth, start.y, end.x + lineWidth, end.y, paint);
					}
				}

				if (hasFlag(FLAG_SELECTING)) {

					paint = new Paint();
					Rect2 caret = note.getCaretRect(caretIndex);

					int lineHeight = note.getLineHeight();
					int adjustedY = caret.y - lineHeight / 10;
					int maxY = bounds.y + bounds.height - 1 - lineHeight;

					// The droplet hangs below the caret line, centered on the caret x, and never
					// lower than the last row of the bounds.
					adjustedY = Math.min(adjustedY + lineHeight, maxY + lineHeight);

					Point start = TextNoteHandler.this.view.toScreenPoint(note.getPageNum(), caret.x, adjustedY);
					canvas.drawBitmap(handleBitmap, start.x - (handleBitmap.getWidth() / 2f),
							start.y, paint);
				}
			}

			void refreshState() {

				// The caret toggles on each call, but stays on while text changes, keys move it or
				// the droplet is dragged.
				boolean showCaret = (!hasFlag(FLAG_CARET) | textChanged | keyMoved | hasFlag(FLAG_DRAG));

				setFlag(FLAG_CARET, showCaret);
				if (keyMoved || showCaret || !textChanged || !hasFlag(FLAG_DRAG)) {

					TextNoteHandler.this.view.invalidate();

					// If the keyboard was covering the view but is no longer visible, the scroll
					// is restored on the next UI pass.
					if (showCaret && lastOffset > 0) {
						if (!isKeyboardVisible()) {
							TextNoteHandler.this.view.post(new Runnable() {
								@Override
								public void run() {
									adjustScroll(0);
								}
							});
						}
					}
				}

				textChanged = false;
				keyMoved = false;
			}

			void focusEditText() {
				editText.requestFocus();
				editText.setSelection((caretIndex + 1) / 2);
			}

			/**
			 * Page rectangle of the droplet, centered on the caret x and starting at the caret's
			 * bottom; its size is the bitmap size converted to page units.
			 */
			Rect2 getCaretBounds() {

				Rect2 bounds;

				if (!hasFlag(FLAG_SELECTING)) {
					bounds = new Rect2();
				} else {

					bounds = note.getCaretRect(caretIndex);

					Rect screenRect = TextNoteHandler.this.view.toPageRect(note.getPageNum(),
							new Rect2(0, 0, handleBitmap.getWidth(), handleBitmap.getHeight()));

					bounds.x -= screenRect.width() / 2;
					bounds.y += bounds.height;
					bounds.width = screenRect.width();
					bounds.height = screenRect.height();
				}

				return bounds;
			}

			boolean hasFlag(int flag) {
				return ((flags & flag) != 0);
			}

			/**
			 * Returning true keeps the EditText from moving its own cursor. Left and right step
			 * the caret by 2 within 0..2 × length - 1, so length 3 allows at most 5, which selects
			 * position 3.
			 */
			public boolean onKeyCommand(int keyCode, KeyEvent event) {

				boolean result = false;
				int caret;
				Rect2 bounds;

				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

					keyMoved = true;
					caret = (caretIndex >= 2) ? caretIndex - 2 : 0;
					caretIndex = caret;
					editText.setSelection((caretIndex + 1) / 2);
					result = true;

				} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

					keyMoved = true;
					int max = note.getContents().length();
					max = (max == 0) ? 0 : (max * 2) - 1;
					caret = (caretIndex + 2 < max) ? caretIndex + 2 : max;
					caretIndex = caret;
					editText.setSelection((caretIndex + 1) / 2);
					result = true;

				} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {

					keyMoved = true;
					bounds = note.getCaretRect(caretIndex);
					int centerY = bounds.y + bounds.height / 2;
					// Up and down probe one line height from the caret center and accept the
					// result only if it lies on a line strictly above or below; on the first or
					// last line the EditText is just refocused.
					caret = note.measureWidth(bounds.x, centerY - note.getLineHeight());
					if (note.getCaretRect(caret).y < bounds.y) {
						caretIndex = caret;
						editText.setSelection((caretIndex + 1) / 2);
					} else {
						focusEditText();
					}
					result = true;

				} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

					keyMoved = true;
					bounds = note.getCaretRect(caretIndex);
					int centerY = bounds.y + bounds.height / 2;
					caret = note.measureWidth(bounds.x, centerY + note.getLineHeight());

					if (note.getCaretRect(caret).y > bounds.y) {
						caretIndex = caret;
						editText.setSelection((caretIndex + 1) / 2);
					} else {
						focusEditText();
					}
					result = true;
				}
				// Any handled key refreshes at once so the caret shows without waiting for the
				// blink.
				if (result) {
					refreshState();
				}

				return result;
			}

			/**
			 * Tests view pixel coordinates against a box twice the droplet width, from half its
			 * height above the caret line's bottom to one and a half heights below.
			 */
			boolean containsPoint(float x, float y) {

				boolean result;

				if (!hasFlag(FLAG_SELECTING)) {
					result = false;
				} else {

					Rect2 caret = note.getCaretRect(caretIndex);
					int lineHeight = note.getLineHeight();
					int adjustedY = caret.y - lineHeight / 10;
					int bottom = adjustedY + lineHeight;
					int maxY = bounds.y + bounds.height - 1;

					bottom = Math.min(bottom, maxY);

					Point point = TextNoteHandler.this.view.toScreenPoint(note.getPageNum(), caret.x, bottom);

					float itemWidth = (float) handleBitmap.getWidth();
					float radiusH = handleBitmap.getHeight() / 2;
					RectF handleRect = new RectF(point.x - itemWidth, point.y - radiusH,
							point.x + itemWidth, point.y + handleBitmap.getHeight() + radiusH);

					result = handleRect.contains(x, y);
				}

				return result;
			}

			boolean isMoving() {
				return ((flags & FLAG_DRAG) != 0);
			}

			boolean isOpen() {
				return (state != STATE_IDLE);
			}

			/**
			 * Only CARET turns to PAUSED, after which activate keeps the caret where it is.
			 */
			void pause() {
				if (state == STATE_CARET) {
					state = STATE_PAUSED;
				}
			}

			void detachEditText() {

				TextNoteHandler.this.view.bringToFront();
				ViewGroup parentView = (ViewGroup) TextNoteHandler.this.view.getParent();

				parentView.removeView(editText);

			}

			/**
			 * Computes how far the visible page area must move so the caret sits at least 10 page
			 * units inside it, using the visible height above the keyboard for the bottom.
			 * Example: visible top 100 and caret y 80 give dy -30. Returns true only when a
			 * navigation was requested.
			 */
			boolean ensureCaretVisible(boolean force) {

				boolean result = false;

				Rect2 caret = note.getCaretRect(caretIndex);
				int caretRight = caret.x + caret.width - 1;
				int caretBottom = caret.y + caret.height - 1;

				int pageNum = note.getPageNum();
				Rect visibleScreenRect = TextNoteHandler.this.view.toPageRect(pageNum,
						new Rect2(0, 0, TextNoteHandler.this.view.getClientWidth(), TextNoteHandler.this.view.getClientHeight()));

				int dx = 0;
				int dy = 0;

				if (caret.x < visibleScreenRect.left) {
					dx = caret.x - 10 - visibleScreenRect.left;
				} else if (caretRight > visibleScreenRect.right) {
					dx = caretRight + 10 - visibleScreenRect.right;
				}

				if (caret.y < visibleScreenRect.top) {
					dy = caret.y - 10 - visibleScreenRect.top;
				} else {
					Point correction = TextNoteHandler.this.view.toPagePoint(pageNum, 0f,
							TextNoteHandler.this.view.getVisibleBottom() - TextNoteHandler.this.view.getVisibleTop());
					if (caretBottom > correction.y) {
						dy = caretBottom + 10 - correction.y;
					}
				}

				// With force, upward movement is limited to the page y that screen y 5 maps to.
				if (force) {
					Point correction = TextNoteHandler.this.view.toPagePoint(pageNum, 0f, 5f);
					if (dy < -correction.y) {
						dy = -correction.y;
					}
				}

				if (dx != 0 || dy != 0) {

					// The shifted visible rect is sent as the only point of a navigation target.
					visibleScreenRect.offset(dx, dy);
					Vector<Rect2> points = new Vector<Rect2>();
					Rect2 r = new Rect2(visibleScreenRect.left, visibleScreenRect.top,
							visibleScreenRect.width(), visibleScreenRect.height());

					points.addElement(r);
					app.pdf.text.Annotation destination = new app.pdf.text.Annotation(points, 3);
					TextNoteHandler.this.view.navigateTo(destination);
					result = true;
				}

				return result;
			}

			void setSelecting(boolean selecting) {
				if (selecting) {
					flags |= FLAG_SELECTING;
				} else {
					flags &= ~FLAG_SELECTING;
				}
			}

			void setMoving(boolean moving) {
				if (moving) {
					flags |= FLAG_DRAG;
				} else {
					flags &= ~FLAG_DRAG;
				}
			}

			void setFlag(int flag, boolean set) {
				if (set) {
					flags |= flag;
				} else {
					flags &= ~flag;
				}
			}

			/**
			 * The runnable is made lazily and reposts itself every 500 ms to blink the caret.
			 * Removing any pending post before posting keeps one cycle running and restarts its
			 * phase.
			 */
			void scheduleUpdate(int delayMillis) {

				if (scrollRunnable == null) {
					scrollRunnable = new Runnable() {
						@Override
						public void run() {

							refreshState();
							handler.postDelayed(this, 500);
						}
					};
				}

				handler.removeCallbacks(scrollRunnable);
				handler.postDelayed(scrollRunnable, delayMillis);
			}

			/**
			 * Clearing the runnable makes the next scheduleUpdate build a fresh one.
			 */
			void stopUpdates() {
				handler.removeCallbacks(scrollRunnable);
				scrollRunnable = null;
			}

			/**
			 * The Handler belongs to the constructing thread's Looper. caretIndex -1 marks a caret
			 * not placed yet, and the droplet bitmap is loaded once here.
			 */
			InputPopup(FreeTextAnnotation note) {

				this.note = note;
				handler = new Handler();

				createEditText();

				Resources res = TextNoteHandler.this.view.getResources();
				handleBitmap = BitmapFactory.decodeResource(res, R.drawable.droplet);

				caretIndex = -1;
				state = STATE_IDLE;
			}
		}

		private InputPopup popup;
		private PointF rawDownPoint;
		/**
		 * Counts touch downs; onTouchUp opens the editor only from the second touch on, and a new
		 * note starts at 1 so its first tap already counts.
		 */
		private int touchCount;
		/**
		 * True once the gesture dragged the annotation or scrolled; onTouchUp then treats it as a
		 * drag, not a tap.
		 */
		private boolean moved;
		int orientation;
		/**
		 * Set on multi-touch; further touches are ignored until the gesture ends in up or cancel.
		 */
		boolean gestureLocked;

		/**
		 * Starts at 0, HARDKEYBOARDHIDDEN_UNDEFINED, so the first configuration change always
		 * counts as a keyboard change.
		 */
		int hardKeyboardHidden;

		/**
		 * A new note opens its editor at once; with caretIndex still -1 the caret goes to the end
		 * of the text.
		 */
		TextNoteHandler(RenderView v, Annotation annot, boolean isNew) {

			super(v, annot);
			popup = new InputPopup((FreeTextAnnotation) annot);

			rawDownPoint = new PointF();
			orientation = v.getContext().getResources().getConfiguration().orientation;
			if (isNew) {
				popup.activate(0, 0);
				++touchCount;
			}
		}

		@Override
		protected void lockGesture() {
			gestureLocked = true;
		}

		/**
		 * While editing, a hardware keyboard that appears reopens the editor keeping the caret,
		 * and one that disappears pauses it. On a rotation the soft keyboard is hidden after 500
		 * ms, and in landscape the caret is brought into view.
		 */
		@Override
		protected void onConfigurationChanged(Configuration newCfg) {

			if (popup.isOpen()) {
				if (hardKeyboardHidden != newCfg.hardKeyboardHidden) {
					if (newCfg.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
						popup.activate(-1, -1);
					} else {
						popup.pause();
					}
				}

				if (orientation != newCfg.orientation) {
					view.postDelayed(new Runnable() {
						@Override
						public void run() {
							popup.hideKeyboard();
							// Read when the runnable runs, after the field below holds the new
							// orientation.
							if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
								popup.ensureCaretVisible(false);
							}
						}
					}, 500);
				}
			}

			hardKeyboardHidden = newCfg.hardKeyboardHidden;
			orientation = newCfg.orientation;
		}

		@Override
		public boolean isActive() {
			return popup.isOpen();
		}

		/**
		 * Reports a held handle only if no multi-touch lock was set, clears the gesture flags and
		 * restarts the caret blink.
		 */
		@Override
		protected boolean cancelTouch() {

			boolean result = (activeHandle != null && !gestureLocked);
			moved = false;
			gestureLocked = false;
			popup.setMoving(false);
			activeHandle = null;
			popup.scheduleUpdate(0);
			return result;
		}

		/**
		 * State 4 stops AnnotationTool from drawing this handler at all; then the editor closes.
		 */
		@Override
		protected void cancel() {

			AnnotationTool.this.state = 4;
			popup.deactivate();
			super.cancel();
		}

		@Override
		protected int getScrollOffset() {
			return (popup.isOpen()) ? popup.lastOffset : 0;
		}

		/**
		 * While editing, a grabbed handle also shows the droplet. The raw screen position is kept
		 * to measure the system touch slop.
		 */
		@Override
		protected boolean onTouchDown(Point curPoint, MotionEvent ev) {

			boolean result = false;

			if (!gestureLocked) {
				rawDownPoint.x = ev.getRawX();
				rawDownPoint.y = ev.getRawY();
				++touchCount;

				if (!popup.isOpen()) {
					result = super.onTouchDown(curPoint, ev);
				} else {
					activeHandle = super.findHandle(curPoint.x, curPoint.y);
					if (activeHandle != null) {
						popup.setSelecting(true);
					}
					result = (activeHandle != null);
				}
			}

			return result;
		}

		@Override
		protected boolean onTouchMove(Point curPoint, MotionEvent ev) {

			boolean result = false;

			if (activeHandle != null && !gestureLocked) {
				// Movement is the distance from the previous raw position to the current one; this
				// delta is also what scrollContent gets.
				int dx = (int) (rawDownPoint.x - ev.getRawX());
				int dy = (int) (rawDownPoint.y - ev.getRawY());

				int swipeThreshold = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
				// A first move within the system touch slop, with no droplet drag, is consumed
				// with no action so the gesture can still end as a tap.
				boolean swipe = (!moved && !popup.isMoving());

				swipe = (swipe && Math.abs(dx) < swipeThreshold && Math.abs(dy) < swipeThreshold);
				result = swipe;

				if (!result) {
					if (!popup.isOpen()) {
						moved = true;
						result = super.onTouchMove(curPoint, ev);
					} else {
						// While editing, dragging the droplet moves the caret to a point one
						// droplet height above the finger; any other drag scrolls the page
						// instead.
						if (popup.isMoving() || popup.containsPoint(ev.getX(), ev.getY())) {
							popup.setMoving(true);

							Rect2 caret = popup.getCaretBounds();
							popup.activate(curPoint.x, curPoint.y - caret.height);
						} else {
							moved = true;
							view.scrollContent(dx, dy, 5);
						}

						rawDownPoint.x = ev.getRawX();
						rawDownPoint.y = ev.getRawY();
						downPoint.x = curPoint.x;
						downPoint.y = curPoint.y;
						result = true;
					}
				}

				if (result) {
					downPoint.x = curPoint.x;
					downPoint.y = curPoint.y;
				}
			}

			return result;
		}

		/**
		 * A tap on a held handle opens the editor at the tap point, but only from the second touch
		 * on. After a drag the center page is realigned; if gotoPage returns false and the note is
		 * on another page, editing ends.
		 */
		@Override
		protected boolean onTouchUp(Point curPoint, MotionEvent ev) {

			boolean result = (activeHandle != null && !gestureLocked);

			if (!moved) {
				if (result && !popup.isMoving()) {
					if (touchCount > 1) {
						popup.activate(curPoint.x, curPoint.y);
						view.invalidate();
					}
				}

			} else {
				DocumentSession state = view.getRenderState();
				int pageNum = state.layoutState.findCenterPage(null);
				if (!view.gotoPage(pageNum, true) && annotation.getPageNum() != pageNum) {
					popup.deactivate();
					view.endEditing();
				}
			}

			moved = false;
			gestureLocked = false;
			activeHandle = null;
			popup.setMoving(false);
			popup.scheduleUpdate(0);

			return result;
		}

		/**
		 * While editing only the caret and droplet are drawn over the page; otherwise the base
		 * handles are.
		 */
		@Override
		protected void drawOverlay(Canvas canvas) {
			if (popup.isOpen()) {
				popup.draw(canvas);
			} else {
				super.drawOverlay(canvas);
			}
		}

		/**
		 * The shaded selection rect is hidden while editing.
		 */
		@Override
		protected void draw(Canvas canvas) {
			if (!popup.isOpen()) {
				super.draw(canvas);
			}
		}

	}

	/**
	 * Checks run in order: types 1, 18, 10 and 11 are matched before isResizable, and resizable
	 * annotations get BaseHandler even when their type is 7, 8, 2, 3 or 4.
	 */
	public AnnotationTool(RenderView v, Annotation annot, boolean isNew) {

		super(v);

		annotation = annot;
		this.isNew = isNew;

		if (annot.getType() == 1) {
			handler = new RotateHandler(v, annot);
		} else if (annot.getType() == 18) {
			handler = new BoundsHandler(v, annot);
		} else if (annot.getType() == 10 || annot.getType() == 11) {
			handler = new RectHandler(v, annot);
		} else if (annot.isResizable()) {
			handler = new BaseHandler(v, annot);
		} else if (annot.getType() == 7 || annot.getType() == 8) {
			handler = new TextNoteHandler(v, annot, isNew);
		} else if (annot.getType() == 2 || annot.getType() == 3 || annot.getType() == 4) {
			handler = new HighlightHandler(v, annot);
		} else {
			handler = new NoneHandler(v, annot);
		}
	}

	/**
	 * Only single-finger gestures edit. A second finger locks the handler and drops state to 1, so
	 * later moves are not forwarded.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean result = false;

		int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN) {

			if (!isMultiTouch(event)) {
				startPoint = new PointF(event.getX(), event.getY());
				Point curPoint = view.eventToPage(view.getRenderState().pageNum, event);
				result = handler.onTouchDown(curPoint, event);
				// State 3 has bit 2 set, which the move branch tests; state 1 lets moves through
				// unhandled.
				state = (handler.hasActiveHandle()) ? 3 : 1;
			} else {
				handler.lockGesture();
			}

		} else if (action == MotionEvent.ACTION_MOVE) {
			if (isMultiTouch(event)) {
				state = 1;
				handler.lockGesture();
			} else if ((state & 2) != 0) {
				// a handle was grabbed on touch down

				if (exceedsSlop(startPoint.x, startPoint.y, event.getX(), event.getY())) {
					handler.resetMode();
					startPoint.set(event.getX(), event.getY());
					Point curPoint = view.eventToPage(view.getRenderState().pageNum, event);
					result = handler.onTouchMove(curPoint, event);
					view.invalidate();

					return result;
				}
				result = true;
			}

		} else if (action == MotionEvent.ACTION_UP) {

			Point curPoint = view.eventToPage(view.getRenderState().pageNum, event);
			result = handler.onTouchUp(curPoint, event);
			// The slop goes back to 5 so the next gesture starts with a threshold again.
			touchSlop = 5;

		} else if (action == MotionEvent.ACTION_CANCEL) {

			result = handler.cancelTouch();
			touchSlop = 5;
		}

		return result;
	}

	/**
	 * Handles are not drawn in fit-width mode or after the tool was cancelled into state 4.
	 */
	@Override
	public void drawOverlay(Canvas canvas) {
		if (state != 4 &&
				!view.getRenderState().fitWidth) {

			handler.drawOverlay(canvas);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (state != 4) {
			handler.draw(canvas);
		}
	}

	@Override
	public boolean canCommit() {
		return !handler.isActive();
	}

	@Override
	public boolean isPending() {
		return handler.isActive();
	}

	@Override
	public int type() {
		return 4;
	}

	@Override
	public boolean isEmpty() {
		return (annotation == null);
	}

	/**
	 * The handler is cancelled first so a text editor closes before the base cancel runs.
	 */
	@Override
	public void cancel(boolean notify) {

		handler.cancel();
		super.cancel(notify);
	}

	public Annotation getAnnotation() {
		return annotation;
	}

	boolean isNewAnnotation() {
		return isNew;
	}

	@Override
	protected void onConfigurationChanged(Configuration newCfg) {
		handler.onConfigurationChanged(newCfg);
	}

	@Override
	public void refresh() {
		handler.refresh();
	}

	/**
	 * Returns the handler's scroll offset, which is the keyboard overlap while a text note is open
	 * and 0 otherwise.
	 */
	@Override
	public int getMode() {
		return handler.getScrollOffset();
	}

	/**
	 * Transparent annotations keep their text in the subject, others in the contents; setText
	 * writes to the same field.
	 */
	@Override
	public String getText() {
		return annotation.isTransparent() ? annotation.getSubject() : annotation.getContents();
	}

	@Override
	public void setText(String text) {
		if (annotation.isTransparent()) {
			annotation.setSubject(text);
		} else {
			annotation.setContents(text);
		}
	}

}
