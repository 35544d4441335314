/*
 * Adds vertical paging to the drawing board, with each page PageLayers.baseHeight tall. A second
 * finger turns touches into a drag that scrolls with the finger. On release the fling velocity
 * asks mPageManager to change page, and a Scroller snaps to the page it then reports. Other
 * touches are clamped into the page rectangle and, outside freehand mode, passed to DrawView's
 * onTouch. Snaps are always posted through mHandler, and computeScroll feeds Scroller progress
 * into the clamping scrollTo.
 */
package app.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.R;
import com.nordabex.android.util.Logger;

public abstract class PageScrollView extends DrawView {
	private static final int STATE_IDLE = 0;

	private static final int STATE_DRAGGING = 1;

	public static final int TOUCH_MODE_FREE = 0;

	// 禁止绘图
	public static final int TOUCH_MODE_LOCKED = 1;

	/**
	 * Touches that don't drag are consumed without reaching the drawing code.
	 */
	public static final int TOUCH_MODE_NO_DISPATCH = 2;

	public static final int TOUCH_MODE_NO_SCROLL = 3;

	public void lockTouch() {
		touchLocked = true;
	}

	public void selectPenTool() {
		freehandMode = MODE_PEN;
		selectFreehandTool();
	}

	public void selectEraser() {
		freehandMode = MODE_ERASER;
		selectFreehandTool();
	}

	public void selectRectangleTool() {
		selectSquareTool();
	}

	public void selectOvalTool() {
		selectCircleTool();
	}

	/**
	 * Ends the splash and lets touches draw with the freehand tool.
	 */
	public void enableDrawing() {
		touchLocked = false;
		selectFreehandTool();
	}

	/**
	 * @return whether touches draw, that is the board is not locked
	 */
	public boolean canDraw() {
		return !touchLocked;
	}

	public void setTouchMode(int mode) {
		this.touchMode = mode;
	}

	public boolean allowsPageScroll() {
		return touchMode == TOUCH_MODE_FREE || touchMode == TOUCH_MODE_NO_SCROLL;
	}

	private int mActivePointerId;

	private int touchMode = TOUCH_MODE_FREE;

	private boolean touchLocked;

	private int mState = STATE_IDLE;

	private VelocityTracker mVelocityTracker;

	private static final int SNAP_VELOCITY = 500;

	private Scroller mScroller;

	public PageScrollView(Context context, String id) {
		super(context, id);
		mScroller = new Scroller(context);
	}

	private float lastTouchY;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// A locked touch mode, zero displayed steps or touchLocked leave the event unconsumed.
		if (touchMode == PageScrollView.TOUCH_MODE_LOCKED || mPageManager.getDisplayStep() == 0) {
			return false;
		}

		if (touchLocked) {
			return false;
		}

		// While a snap is running, or is still 5 or more pixels from its target, every event is
		// swallowed so no stroke starts mid-scroll.
		int distance = Math.abs(mScroller.getFinalY() - mScroller.getCurrY());
		if (!mScroller.isFinished() || distance >= 5) {
			Logger.debug("scroller not finished");
			return true;
		}

		final int action = event.getActionMasked();

		// Only events arriving while already dragging feed the tracker. The POINTER_DOWN that
		// starts a drag is not added, but the closing UP is, so the tracker exists when UP reads
		// it.
		if (mState == STATE_DRAGGING) {
			if (mVelocityTracker == null) {
				mVelocityTracker = VelocityTracker.obtain();
			}
			mVelocityTracker.addMovement(event);
		}

		boolean result = false;
		switch (action) {

		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger cancels any pending limit toast and discards the points and shapes
			// the first finger had begun. The drag then follows pointer 0.
			limitToastHandler.removeMessages(0);
			currentPath.points.clear();
			shapes.clear();
			mState = STATE_DRAGGING;
			lastTouchY = event.getY();
			mActivePointerId = event.getPointerId(0);
			result = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mState == STATE_DRAGGING) {
				if (touchMode == PageScrollView.TOUCH_MODE_NO_SCROLL) {
					result = true;
					break;
				}

				final int pointerIndex = event.findPointerIndex(mActivePointerId);
				if (pointerIndex == -1) {
					result = true;
					break;
				}
				final float y = event.getY(pointerIndex);
				// Positive when the finger moves up. For example, lastTouchY 300 and y 280 give
				// deltaY 20, which raises scrollY by 20 and reveals lower content. scrollBy ends
				// in the clamping scrollTo override.
				final int deltaY = (int) (lastTouchY - y);

				if (Math.abs(deltaY) > 10) {
				}
				Logger.debug("move " + deltaY);
				scrollBy(0, deltaY);
				lastTouchY = y;
				result = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mState == STATE_DRAGGING) {

				if (touchMode == PageScrollView.TOUCH_MODE_NO_SCROLL) {
					mState = STATE_IDLE;
					result = true;
					break;
				}

				final VelocityTracker velocityTracker = mVelocityTracker;
				velocityTracker.computeCurrentVelocity(1000);
				final int yVelocity = (int) velocityTracker.getYVelocity();

				// A downward fling above 500 px/s calls setAnimating(false) unless on page 0. An
				// upward fling calls setAnimating(true) unless on the last displayed page with new
				// pages disabled. Slower releases change nothing, and every case snaps to the page
				// getCurrentPage then reports.
				if (yVelocity > SNAP_VELOCITY) {
					if (mPageManager.getCurrentPage() > 0) {
						mPageManager.setAnimating(false);
					}
				} else if (yVelocity < -SNAP_VELOCITY) {

					if (newPageEnabled || mPageManager.getCurrentPage() + 1 != mPageManager.getDisplayStep()) {
						mPageManager.setAnimating(true);
					}
				}
				Logger.debug("velocity: " + yVelocity);
				scheduleScrollToPage(mPageManager.getCurrentPage());
				recycleVelocityTracker();
				mState = STATE_IDLE;
				result = true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			result = true;
			break;
		}

		if (!result) {
			mState = STATE_IDLE;
			if (touchMode == PageScrollView.TOUCH_MODE_NO_DISPATCH) {
				return true;
			}

			final float pw = PageLayers.pageWidth;
			final float ph = PageLayers.pageHeight;

			float eventX = event.getX();
			float eventY = event.getY();

			// When the page is inset from the view edge, points outside it are pulled 0.5 inside.
			// For example, offsetX 40 and pw 1000 turn x 10 into 40.5 and x 1045 into 1039.5.
			if (PageLayers.offsetX > 0) {
				if (event.getX() <= PageLayers.offsetX) {
					eventX = PageLayers.offsetX + 0.5f;
				} else if (event.getX() >= PageLayers.offsetX + pw) {
					eventX = PageLayers.offsetX + pw - 0.5f;
				}
			}

			if (PageLayers.offsetY > 0) {
				if (event.getY() <= PageLayers.offsetY) {
					eventY = PageLayers.offsetY + 0.5f;
				} else if (event.getY() >= PageLayers.offsetY + ph) {
					eventY = PageLayers.offsetY + ph - 0.5f;
				}
			}

			event.setLocation(eventX, eventY);

			// bs不是自由绘图模式，直接透传
			if (!isFreehandDrawing()) {
				try {
					return super.onTouch(view, event);
				} catch (Exception e) {
				}
			} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				// In freehand mode the limit toast is queued 30 ms ahead, so a second finger
				// landing within that time cancels it in the POINTER_DOWN branch.
				limitToastHandler.removeMessages(0);
				limitToastHandler.sendEmptyMessageDelayed(0, 30);
			}
		}
		return true;
	}

	private Handler limitToastHandler = new Handler() {
		public void handleMessage(Message msg) {
			ToastUtils.show(getContext(), R.string.eraser_count_limit);
		}
	};

	private boolean newPageEnabled = true;

	private void recycleVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	@Override
	public void stop() {
		super.stop();
		recycleVelocityTracker();
	}

	public boolean turnPage(boolean next) {
		// page is the index one past the current page. A forward turn needs it below both the
		// displayed step count and MAX_PAGE_INDEX. For example, current page 89 gives 90, which
		// fails and shows the limit toast.
		int page = mPageManager.getCurrentPage() + 1;
		Logger.debugFormat("BSView turnPage %b %d", next, page);

		if (next) {
			if (page < mPageManager.getDisplayStep() && page < MAX_PAGE_INDEX) {
				mPageManager.setAnimating(true);
				scheduleScrollToPage(mPageManager.getCurrentPage());
			} else {
				Logger.showToast(R.string.max_page_index_limited);
				return false;
			}
		} else {
			if (mPageManager.getCurrentPage() > 0) {
				mPageManager.setAnimating(false);
				scheduleScrollToPage(mPageManager.getCurrentPage());
				return mPageManager.getCurrentPage() > 0;
			}
			return false;
		}

		return true;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public void setNewPageEnabled(boolean newPageEnabled) {
		this.newPageEnabled = newPageEnabled;
	}

	private static final int MAX_PAGE_INDEX = 90;

	private int getScrollDuration(int distance) {
		int distanceAbsolute = Math.abs(distance);
		int maxDistance = (int) PageLayers.baseHeight;

		// Duration in ms is half the distance, capped at one page height. For example, baseHeight
		// 1200 gives 450 for a 900 px move and 600 for 3000.
		distanceAbsolute = distanceAbsolute > maxDistance ? maxDistance : distanceAbsolute;
		int weight = 2;
		int duration = distanceAbsolute / weight;
		Logger.debug("getScrollDuration " + duration);
		return duration;
	}

	public void scheduleScrollToPage(int pageIndex) {
		// Replacing any pending message and posting after 10 ms collapses repeated requests into
		// the last one.
		mHandler.removeMessages(0);
		mHandler.sendMessageDelayed(mHandler.obtainMessage(0, pageIndex, 0), 10);
	}

	private void scrollToPage(int pageIndex) {
		// Page top is rounded to the nearest pixel, so baseHeight 1200.4 and index 2 give 2401.
		// The current step is updated even when no scroll is needed.
		int scrollY = (int) (PageLayers.baseHeight * pageIndex + 0.5f);
		int delta = scrollY - this.getScrollY();
		Logger.debug("delta: " + delta);
		mPageManager.setCurrentStep(pageIndex);
		if (delta != 0) {
			mScroller.startScroll(0, getScrollY(), 0, delta, getScrollDuration(delta));
			this.postInvalidate();
		}
	}

	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			this.scrollTo(0, mScroller.getCurrY());
			this.postInvalidate();
		}
	}

	public boolean isScrollFinished() {
		return mScroller.isFinished();
	}

	@Override
	public void scrollTo(int x, int y) {
		// x is always forced to 0 and y clamped to [0, getBottomLimit()], which also bounds finger
		// drags and page snaps.
		super.scrollTo(0, Math.min(Math.max(y, 0), getBottomLimit()));
	}

	private int getBottomLimit() {
		return toScreenPixels(mPageManager.getDisplayStep());
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			scrollToPage(msg.arg1);
		}
	};

}
