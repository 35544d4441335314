/*
 * Animates page scrolls and flings by driving an Android Scroller and passing its position changes
 * to the view as deltas. startScroll and fling reset the tracking state, start the Scroller from
 * (0,0) and post this runnable. run then re-posts itself each frame until the Scroller finishes,
 * stop is called, or an edge is hit on both axes. The flingState passed to scrollBy is 1 for the
 * first step, 2 after that, and 3 for the closing call.
 */
package com.nordabex.android.app;

import android.widget.Scroller;

import com.nordabex.android.reader.app.PageState;

public final class PageScroller
  implements Runnable
{
  private RenderView view;
  private Scroller scroller;
  private boolean animating;
  /**
   * While set, run returns at once, so a callback that is already queued does nothing after stop.
   */
  private boolean stopped;
  private int lastX;
  private int lastY;
  private int flingState;
  
  @Override
  public final void run() 
  {
    if (stopped)
      return;
    int x = 0, y = 0;
    if (scroller.computeScrollOffset())
    {
      x = scroller.getCurrX();
      y = scroller.getCurrY();
      if (x != lastX || y != lastY)
      {
        // Deltas are previous minus current, so a Scroller step from 0 to 40 calls scrollBy(-40,
        // ...).
        int dx = lastX - x;
        int dy = lastY - y;
        boolean envelopeScrolled = view.scrollBy(dx, dy, flingState);
        lastX = x;
        lastY = y;
        if (flingState == 1)
        {
          flingState = 2;
        }
        // The edge test applies only when scrollBy returns false.
        if (!envelopeScrolled)
        {
          PageState state = view.getPageState();
          int pageRight = state.pageData.getSize().width - view.getWidth();
          int pageBottom = state.pageData.getSize().height - view.getViewHeight();
          boolean intersectRight = state.lineLayout.x == 0 || state.lineLayout.x == pageRight;
          boolean intersectBottom = state.lineLayout.y == 0 || state.lineLayout.y == pageBottom;
          // Stop once the page has hit an edge on both axes
          if (intersectRight && intersectBottom)
          {
            stop();
            view.scrollBy(0, 0, 3);
            return;
          }
        }
      }
    }
    else
    {
      view.scrollBy(0, 0, 3);
      animating = false;
      return;
    }
    view.post(this);
  }

  public PageScroller(RenderView view)
  {
    this.view = view;
    scroller = new Scroller(view.getContext());
  }

  /**
   * stop cancels any pending run and Scroller motion first, then stopped is cleared so the new run
   * is not ignored.
   */
  private void reset()
  {
    stop();
    lastX = lastY = 0;
    stopped = false;
    animating = true;
    flingState = 1;
  }

  public final void stop()
  {
    stopped = true;
    animating = false;
    view.removeCallbacks(this);
    scroller.abortAnimation();
  }

  public final void startScroll(int dx, int dy, int duration)
  {
    reset();
    scroller.startScroll(lastX, lastY, dx, dy, 500);
    view.post(this);
  }

  public final void fling(int velocityX, int velocityY, int minX, int maxX, int minY, int maxY)
  {
    reset();
    scroller.fling(lastX, lastY, velocityX, velocityY, minX, maxX, minY, maxY);
    // When only one bound on an axis is finite, the fling end is forced onto that bound whatever
    // the velocity; with both bounds or neither finite, the Scroller's own end is kept.
    if (minX != Integer.MIN_VALUE && maxX == Integer.MAX_VALUE)
    {
      scroller.setFinalX(minX);
    }
    else if (minX == Integer.MIN_VALUE && maxX != Integer.MAX_VALUE)
    {
      scroller.setFinalX(maxX);
    }
    if (minY != Integer.MIN_VALUE && maxY == Integer.MAX_VALUE)
    {
      scroller.setFinalY(minY);
    }
    else if (minY == Integer.MIN_VALUE && maxY != Integer.MAX_VALUE)
    {
      scroller.setFinalY(maxY);
    }
    view.post(this);
  }

  public final boolean isAnimating()
  {
    return animating;
  }

}
