/*
 * Drives a smooth scroll or fling of a RenderView from an Android Scroller, one frame per posted
 * run(). Each pass asks the Scroller for its new position and hands the change since the last pass
 * to renderView.scrollContent, together with a step hint. The last pass sends a zero move with
 * hint 3. fling, flingUnbounded and startScroll all reset state through init(), which stops any
 * earlier scroll before the new one is posted. stop() cancels the pending post and marks the
 * runner finished.
 */
package com.nordabex.android.app;

import android.widget.Scroller;

import com.nordabex.android.reader.app.DocumentSession;

public class ScrollRunner implements Runnable
{
    private Scroller scroller;
    private boolean stopped;
    private boolean finished;
    private RenderView renderView;
    private int hint;
    private int lastX;
    private int lastY;

    public ScrollRunner(RenderView renderView)
    {
        this.renderView = renderView;
        scroller = new Scroller(renderView.getContext());
    }

    /**
     * Every scroll starts at origin 0,0. finished is false while running and true after stop() or
     * the end. hint is 1 for the first step and 2 afterwards.
     */
    private void init()
    {
        stop();
        lastX = lastY = 0;
        stopped = false;
        finished = false;
        hint = 1;
    }

    public void fling(int velocityX, int velocityY, int minX, int maxX, int minY, int maxY)
    {
        init();
        scroller.fling(lastX, lastY, velocityX, velocityY, minX, maxX, minY, maxY);
        // When only one bound on an axis is finite, the fling end is pinned to that bound. For
        // example, minX 0 with maxX Integer.MAX_VALUE makes the final X equal 0.
        if (minX != Integer.MIN_VALUE && maxX == Integer.MAX_VALUE) scroller.setFinalX(minX);
        else if (minX == Integer.MIN_VALUE && maxX != Integer.MAX_VALUE) scroller.setFinalX(maxX);
        if (minY != Integer.MIN_VALUE && maxY == Integer.MAX_VALUE) scroller.setFinalY(minY);
        else if (minY == Integer.MIN_VALUE && maxY != Integer.MAX_VALUE) scroller.setFinalY(maxY);
        renderView.post(this);
    }

    public boolean isFinished()
    {
        return finished;
    }
    
    public void startScroll(int dx, int dy, int duration)
    {
        init();
        scroller.startScroll(lastX, lastY, dx, dy, duration);
        renderView.post(this);
    }

    public void flingUnbounded(int velocityX, int velocityY)
    {
        init();
        scroller.fling(lastX, lastY, velocityX, velocityY,
                       Integer.MIN_VALUE, Integer.MAX_VALUE,
                       Integer.MIN_VALUE, Integer.MAX_VALUE);
        renderView.post(this);
    }

    @Override
    public void run()
    {
        // After stop(), a pass that is still queued returns here without touching the view.
        if (stopped) return;

        if (scroller.computeScrollOffset())
        {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            if (x != lastX || y != lastY)
            {
                // The delta is the previous position minus the current one, so content moves
                // against the Scroller's direction. Going from x 0 to x 30 gives dx = -30.
                int dx = lastX - x;
                int dy = lastY - y;
                boolean b = renderView.scrollContent(dx, dy, hint);
                lastX = x;
                lastY = y;

                if (hint == 1) hint = 2;
                //NOTE: if not scroll, should stop fling
                if (!b)
                {
                    DocumentSession state = renderView.getRenderState();
                    // crx and cry are the largest page offsets: the maximum scroll minus the
                    // visible client size.
                    int crx = state.layoutState.getMaxScroll().x - renderView.getClientWidth(); 
                    int cry = state.layoutState.getMaxScroll().y - renderView.getClientHeight();
                    boolean cx = state.pageState.x == 0 || state.pageState.x == crx;
                    boolean cy = state.pageState.y == 0 || state.pageState.y == cry;
                    // The scroll stops early only if scrollContent moved nothing and both page
                    // offsets sit at 0 or at their maximum. An edge reached on one axis alone
                    // keeps the fling running.
                    if (cx && cy)
                    {
                        stop();
                        renderView.scrollContent(0, 0, 3);
                        return;
                    }
                }
            }
            renderView.post(this);
        }
        else 
        {
            // When the Scroller is done, the view gets a final zero move with hint 3 and no
            // further pass is posted.
            renderView.scrollContent(0, 0, 3);
            finished = true;
        }
    }

    /**
     * Sets both flags, drops any queued pass and halts the Scroller. Unlike the end of a run, it
     * sends no hint-3 call.
     */
    public void stop()
    {
        stopped = true;
        finished = true;
        renderView.removeCallbacks(this);
        scroller.abortAnimation();
    }
}
