package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * CustomScrollView
 * <p/>
 * 水平滑动优先相应
 */
public class CustomScrollView extends ScrollView {
  private GestureDetector mGestureDetector = new GestureDetector(new HorizontalScrollListener());
  View.OnTouchListener mGestureListener;

  public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setFadingEdgeLength(0);

  }

  public CustomScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFadingEdgeLength(0);
  }

  public CustomScrollView(Context context) {
    super(context);
    setFadingEdgeLength(0);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Both the ScrollView and the detector see every event. Interception then also needs a
    // vertical step, so horizontal drags reach the children.
    return super.onInterceptTouchEvent(ev) & mGestureDetector.onTouchEvent(ev);
  }

  class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // Within one scroll step, vertical movement must exceed horizontal movement.
      return Math.abs(distanceY) > Math.abs(distanceX);
    }


  }
}
