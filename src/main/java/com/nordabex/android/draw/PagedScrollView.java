/*
 * Drawing view that scrolls vertically between pages with a two-finger gesture and passes
 * single-finger touches on to DrawView for drawing. onTouch marks a second finger with touchState
 * 1, scrolls by that finger's movement, and on release uses the fling velocity to adjust the
 * engine before scheduleScroll posts the page index to scrollHandler. That handler sets the engine
 * step and starts a Scroller animation toward step times the page height. computeScroll then
 * applies each frame through scrollTo, which clamps the offset. scrollState is set from outside: 1
 * rejects touches, 2 swallows them, and 3 keeps the gesture but stops the scrolling.
 */
package com.nordabex.android.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.nordabex.android.student.R;
import com.nordabex.android.common.util.ToastUtil;
import com.nordabex.android.download.Logger;

public abstract class PagedScrollView extends DrawView {
    private float lastTouchY;
    private int activePointerId;

    private int touchState = 0;
    private Handler tapHandler;
    private Handler scrollHandler;
    private VelocityTracker velocityTracker;
    private boolean flingAllowed = true;
    private Scroller scroller;
    private int scrollState = 0;

    public PagedScrollView(Context context, String recordId) {
        super(context, recordId);

        final PagedScrollView self = this;

        // The toast fires 30 ms after a freehand ACTION_DOWN unless a second finger lands first,
        // because ACTION_POINTER_DOWN removes the pending message 0.
        tapHandler = new Handler() {
            @Override
            public final void handleMessage(Message msg) {
                ToastUtil.show(self.getContext(), R.string.eraser_count_limit);
            }
        };

        scrollHandler = new Handler() {
            @Override
            public final void handleMessage(Message msg) {
                int step = msg.arg1;
                // The target is the top of the step's page rounded to the nearest pixel, minus the
                // current scroll; step 2 with pageHeight 800.4 and scrollY 1500 gives (int)1601.3
                // - 1500 = 101 pixels.
                int pixels = (int) (step * ScreenScale.pageHeight + 0.5f) - getScrollY();
                Logger.debug("delta: " + pixels);

                // The engine step is set even when no movement is needed, so the engine follows
                // every request.
                engine.setStep(step);

                if (pixels == 0) {
                    return;
                }

                int dx = 0;
                int dy = pixels;

                scroller.startScroll(0, getScrollY(), dx, dy, getScrollDuration(pixels));
                postInvalidate();
            }
        };

        scroller = new Scroller(context);
    }

    // Duration grows with the distance, capped at one page height
    private int getScrollDuration(int delta) {
        int cappedDuration = Math.abs(delta);

        int dimens = (int) ScreenScale.pageHeight;
        if (cappedDuration > dimens) {
            cappedDuration = dimens;
        }

        // Scroller durations are in milliseconds; a 1200-pixel delta on a 1000-pixel page is
        // capped to 1000 and gives 500 ms, and a 60-pixel delta gives 30 ms.
        int duration = cappedDuration / 2;
        Logger.debug("getScrollDuration " + duration);
        return duration;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (scrollState == 1 || engine.getPageCount() == 0) {
            return false;
        }

        if (windowUpdating) {
            return false;
        }

        // While an animation is running, or has not yet come within 5 pixels of its target, each
        // touch is consumed and ignored so a new gesture cannot interrupt a page settling.
        int delta = Math.abs(scroller.getFinalY() - scroller.getCurrY());

        if (!scroller.isFinished() || delta >= 5) {
            Logger.debug("scroller not finished");
            return true;
        }

        boolean handled = false;

        // Only events inside a two-finger scroll feed the tracker; it is obtained lazily here and
        // recycled when the fingers lift.
        if (touchState == 1) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }

            velocityTracker.addMovement(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP: {
                handled = true;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (touchState != 1) {
                    break;
                }

                handled = true;

                if (scrollState == 3) {
                    break;
                }

                // Movement follows the pointer recorded at ACTION_POINTER_DOWN; if that pointer is
                // gone, the event is consumed without scrolling.
                int pointerIndex = event.findPointerIndex(activePointerId);

                if (pointerIndex == -1) {
                    break;
                }

                float y = event.getY(pointerIndex);
                // dy is positive when the finger moves up, so scrollBy moves the content up by the
                // same amount, and lastTouchY advances so the next event yields only the new
                // distance.
                float dy = lastTouchY - y;

                int absDy = Math.abs((int) dy);

                String msg = "move " + (int) dy;
                scrollBy(0, (int) dy);
                lastTouchY = y;

                break;
            }

            // A second finger starts page scrolling
            case MotionEvent.ACTION_POINTER_DOWN: {
                tapHandler.removeMessages(0);

                // Starting a page scroll discards the stroke in progress and the shape list, so
                // the first finger's touch leaves no partial drawing.
                currentShape.points.clear();
                shapes.clear();

                int pointerIndex;
                touchState = 1;

                // getY() and pointer index 0 refer to the finger that was already down, so the
                // scroll tracks that finger rather than the new one.
                lastTouchY = event.getY();
                pointerIndex = 0;
                activePointerId = event.getPointerId(pointerIndex);

                handled = true;

                break;
            }

            case MotionEvent.ACTION_UP: {
                if (touchState == 1) {
                    if (scrollState != 3) {
                        // Velocity is in pixels per second. Above 500 (finger moving down),
                        // setStepLocked(false) is called only if a previous page exists. Below
                        // -500, setStepLocked(true) is called unless fling is disabled on the last
                        // page. Slower releases leave the engine as it is, and the view settles on
                        // whatever page index the engine then reports.
                        velocityTracker.computeCurrentVelocity(1000);
                        int velocity = (int) velocityTracker.getYVelocity();

                        if (velocity > 500) {
                            if (engine.getPageIndex() > 0) {
                                engine.setStepLocked(false);
                            }
                        } else if (velocity < -500) {
                            if (flingAllowed || engine.getPageIndex() + 1 != engine.getPageCount()) {
                                engine.setStepLocked(true);
                            }
                        }

                        Logger.debug("velocity: " + velocity);
                        scheduleScroll(engine.getPageIndex());

                        recycleVelocityTracker();
                    }

                    touchState = 0;
                    handled = true;
                    break;
                }

                break;
            }
        }

        // Any event not claimed above ends a page-scroll gesture before the event goes to drawing.
        if (!handled) {
            touchState = 0;
        }

        if (handled) {
            return true;
        }

        // State 2 swallows touches that were not used for paging; the others are clamped and then
        // handed on for drawing.
        if (scrollState == 2) {
            return true;
        } else {
            float w = ScreenScale.pageWidth;
            float h = ScreenScale.screenHeight;

            float x = event.getX();
            float y = event.getY();

            // Keep the touch point inside the page area
            if (ScreenScale.offsetX > 0) {
                float startX = ScreenScale.offsetX;
                if (event.getX() <= startX) {
                    x = startX + .5f;
                } else if (event.getX() >= startX + w) {
                    x = startX + w - .5f;
                }
            }
            if (ScreenScale.offsetY > 0) {
                float startY = ScreenScale.offsetY;
                if (event.getY() <= startY) {
                    y = startY + .5f;
                } else if (event.getY() >= startY + h) {
                    y = startY + h - .5f;
                }
            }

            event.setLocation(x, y);

            // In freehand mode the event is consumed here and never reaches DrawView.onTouch.
            if (isDrawingFreehand()) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    tapHandler.removeMessages(0);
                    tapHandler.sendEmptyMessageDelayed(0, 30);
                }

                return true;
            } else {
                return super.onTouch(v, event);
            }
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public final void release() {
        super.release();
        recycleVelocityTracker();
    }

    /**
     * Forward always returns true; backward from page 0 returns false, and otherwise the result is
     * whether the engine's page index is still above 0 after setStepLocked(false).
     */
    public final boolean turnPage(boolean forward) {
        boolean scrollerFinished = true;
        if (forward) {
            engine.setStepLocked(true);
            scheduleScroll(engine.getPageIndex());
            scrollerFinished = true;
        } else if (engine.getPageIndex() > 0) {
            engine.setStepLocked(false);
            scheduleScroll(engine.getPageIndex());
            scrollerFinished = engine.getPageIndex() > 0;
        } else {
            scrollerFinished = false;
        }

        return scrollerFinished;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public final void updateWindowSize() {
        windowUpdating = true;
    }

    public final void setScrollState(int state) {
        scrollState = state;
    }

    public final boolean isIdle() {
        // States 0 and 3 count as idle; in 1 and 2 touches are rejected or swallowed.
        return scrollState == 0 || scrollState == 3;
    }

    public final void disableFling(boolean disable) {
        flingAllowed = false;
    }

    public final void scheduleScroll(int step) {
        // Only the latest request survives: any pending page scroll is dropped, and the new step
        // is posted 10 ms later.
        scrollHandler.removeMessages(0);

        Message obtainMessage = scrollHandler.obtainMessage(0, step, 0);
        scrollHandler.sendMessageDelayed(obtainMessage, 10L);
    }

    @Override
    public void computeScroll() {
        // Scroller only computes positions; this applies each frame and keeps invalidating until
        // the animation reports it is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is forced to 0, and y is clamped between 0 and dpToPx of the page count.
        int scrollY = Math.min(Math.max(y, 0), dpToPx(engine.getPageCount()));
        super.scrollTo(0, scrollY);
    }
}
