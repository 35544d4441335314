/*
 * Records freehand ink strokes from touch events and draws them as smoothed paths over the page.
 * Each touch-down starts a fresh point list in page coordinates, and each later event appends a
 * point. On touch-up the list moves into the finished strokes, a tiny stroke being replaced by a
 * small looped mark, and the view is asked to commit the ink. Drawing maps every stored point back
 * to screen coordinates through the view on each pass. reset sets the paint colour and a
 * page-scaled stroke width, and the constructor calls it once.
 */
package com.nordabex.android.app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;

import com.edmodo.cropper.a.a_2;
import com.nordabex.android.reader.app.PageState;
import com.nordabex.android.reader.render.Point2;
import com.nordabex.android.reader.render.Rect2;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class InkAnnotation extends ObjectSelector
{
  /**
   * Points of the stroke in progress, or null when none is active; it starts null and is set back
   * to null after each touch-up stores the stroke.
   */
  private Vector currentStroke;
  /**
   * Finished strokes, each a Vector of Point2 in page coordinates, kept in the order they were
   * drawn; getStrokes returns this same list.
   */
  private Vector strokes;
  /**
   * One Path reused for every stroke; drawStroke rewinds it after each use so strokes never pile
   * up in it.
   */
  private Path path;
  private Paint paint;

  InkAnnotation(RenderView reader)
  {
    super(reader);
    strokes = new Vector();
    path = new Path();
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Style.STROKE);
    paint.setStrokeJoin(Join.ROUND);
    paint.setStrokeCap(Cap.ROUND);
    reset();
  }

  @Override
  public final void requestRedraw(boolean forced)
  {
    super.requestRedraw(forced);
  }

  @Override
  public final void draw(Canvas canvas)
  {
    if (strokes.isEmpty() && currentStroke == null)
    {
      return;
    }
    Enumeration en = strokes.elements();
    while (en.hasMoreElements())
    {
      Vector stroke = (Vector) en.nextElement();
      drawStroke(canvas, stroke);
    }
    if (currentStroke != null)
    {
      drawStroke(canvas, currentStroke);
    }
  }

  /**
   * Builds a smoothed curve in which each quadTo takes the previous point as control and the
   * midpoint to the next point as its end, with a final lineTo reaching the last point. For mapped
   * points (0,0), (10,0), (20,10) it runs moveTo(0,0), quadTo(0,0,5,0), quadTo(10,0,15,5),
   * lineTo(20,10). The stroke must hold at least one point, and a single point gives only a
   * moveTo.
   */
  private void drawStroke(Canvas canvas, Vector stroke)
  {
    Point p, mp, ep;
    Point2 cp;
    int n = stroke.size();
    cp = (Point2) stroke.elementAt(0);
    PageState state = reader.getPageState();
    p = reader.mapPoint(state.rowCount, cp.x, cp.y);
    ep = new Point();
    path.moveTo(p.x, p.y);
    int i = 1;
    mp = null;
    while (i < n)
    {
      cp = (Point2) stroke.elementAt(i);
      mp = reader.mapPoint(state.rowCount, cp.x, cp.y);
      ep.x = (p.x + mp.x) / 2;
      ep.y = (p.y + mp.y) / 2;
      path.quadTo(p.x, p.y, ep.x, ep.y);
      i++;
      p = mp;
    }
    if (mp != null)
    {
      path.lineTo(mp.x, mp.y);
    }
    canvas.drawPath(path, paint);
    // Empties the shared path so the next stroke starts from nothing.
    path.rewind();
  }

  public final Vector getStrokes()
  {
    return strokes;
  }

  /**
   * Gives the stroke's extent as a Rect2 built from minimum x, minimum y and the spans of x and y,
   * returning null only for an empty list; currentStroke must not be null.
   */
  private Rect2 getBoundingBox()
  {
    if (currentStroke.isEmpty())
    {
      return null;
    }
    int left, right;
    int top, bottom;
    left = right = Integer.MAX_VALUE;
    top = bottom = Integer.MIN_VALUE;
    Iterator iterator = currentStroke.iterator();
    while (iterator.hasNext())
    {
      Point2 p = (Point2) iterator.next();
      if (left > p.x)
      {
        left = p.x;
      }
      if (right > p.y)
      {
        right = p.y;
      }
      if (top < p.x)
      {
        top = p.x;
      }
      if (bottom < p.y)
      {
        bottom = p.y;
      }
    }
    return new Rect2(left, right, top - left, bottom - right);
  }

  @Override
  public final String getLabel()
  {
    return null;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event)
  {
    // A touch-down drops any unfinished stroke and starts a new list.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      currentStroke = new Vector();
      state = 1;
    }
    if (currentStroke != null)
    {
      // Every event, down and up included, adds one mapped point, so the list is never empty when
      // getBoundingBox runs.
      Point mp = reader.mapEvent(reader.getPageState().rowCount, event);
      Point2 cp = new Point2(mp.x, mp.y);
      currentStroke.addElement(cp);
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        state = 1;
        Rect2 bounds = getBoundingBox();
        if (bounds != null)
        {
          // A stroke too small to see is replaced by a small loop around its center
          if (bounds.h < 9 && bounds.w < 9)
          {
            // The replacement steps around a square of half-width 3 about (c, m) one and a half
            // times, then moves in by delta / 3 = 1 to end on (c, m).
            currentStroke.clear();
            int c = bounds.x + bounds.h / 2;
            int m = bounds.y + bounds.w / 2;
            int delta = 3;
            currentStroke.addElement(new Point2(c, m + delta));
            currentStroke.addElement(new Point2(c + delta, m + delta));
            currentStroke.addElement(new Point2(c + delta, m));
            currentStroke.addElement(new Point2(c + delta, m - delta));
            currentStroke.addElement(new Point2(c, m - delta));
            currentStroke.addElement(new Point2(c - delta, m - delta));
            currentStroke.addElement(new Point2(c - delta, m));
            currentStroke.addElement(new Point2(c - delta, m + delta));
            currentStroke.addElement(new Point2(c, m + delta));
            currentStroke.addElement(new Point2(c + delta, m + delta));
            currentStroke.addElement(new Point2(c + delta, m));
            currentStroke.addElement(new Point2(c + delta, m - delta));
            currentStroke.addElement(new Point2(c, m - delta));
            currentStroke.addElement(new Point2(c - delta / 3, m - delta / 3));
            currentStroke.addElement(new Point2(c - delta / 3, m));
            currentStroke.addElement(new Point2(c, m));
          }
          strokes.addElement(currentStroke);
          currentStroke = null;
          // Runs only after the stroke is stored in strokes, so the commit sees the finished list.
          reader.commitInk();
        }
      }
      reader.invalidate();
    }
    // Every event is consumed, even when no stroke is active.
    return true;
  }

  @Override
  public final void reset()
  {
    paint.setColor(a_2.h_3(reader.getContext()));
    PageState state = reader.getPageState();
    float ratio = a_2.b_21(reader.getContext());
    // For a ratio of 1, a page width of 1200 and 100 size levels, this gives 4.166667 × 12 ≈ 50.
    float width = 4.166667F * ratio * state.pageData.width
        / state.pageData.sizeLevels;
    paint.setStrokeWidth(width);
  }

  @Override
  public final int getSelectionMode()
  {
    return 3;
  }
}
