/*
 * Draws a circular progress ring: a white disc, a full gray track, and an arc whose sweep in
 * degrees is mProgress. The arc is red while progress is below the splitter angle and blue from
 * that angle on. animateTo animates mProgress from its current value to the given angle and
 * redraws on each step. setSplitterAngle changes only the colour threshold, which takes effect at
 * the next draw.
 */
package com.nordabex.android.core.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.Logger;

/**
 * 圆形进度图表
 *
 */
public class CircularView extends View {

  private int mBlueColor;
  private int mRedColor;
  private int mGrayColor;
  private float mStrokeWidth;
  /**
   * Sweep in degrees, drawn clockwise from the top; 360 is a full ring.
   */
  private int mProgress = 0;
  private ValueAnimator mAnimator;
  private int mSplitterAngle = 72; // 进度区分红色与蓝色部分的角度

  public CircularView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mBlueColor = context.getResources().getColor(ResourceIds.ColorIds.text_color_blue);
    mRedColor = context.getResources().getColor(ResourceIds.ColorIds.text_color_red);
    mGrayColor = context.getResources().getColor(ResourceIds.ColorIds.bg_color_gray);
    mStrokeWidth = Logger.dpToPx(getContext(), 1.5f);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float inset = mStrokeWidth * 0.8f;
    RectF rectF = new RectF(inset, inset, getWidth() - inset * 2, getWidth() - inset * 2);
    Paint bgPaint = new Paint();
    bgPaint.setAntiAlias(true);
    bgPaint.setColor(Color.WHITE);
    bgPaint.setStyle(Paint.Style.FILL);
    // The disc radius is half the width minus one full stroke. The integer divisions truncate, so
    // width 101 puts the centre at 50.
    canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2 - mStrokeWidth, bgPaint);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(mGrayColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(mStrokeWidth);
    canvas.drawArc(rectF, 0, 360, false, paint);
    Paint paintProgress = new Paint();
    paintProgress.setAntiAlias(true);
    // With the default splitter of 72, progress 50 draws red and progress 72 or more draws blue.
    paintProgress.setColor(mProgress < mSplitterAngle ? mRedColor : mBlueColor);
    paintProgress.setStyle(Paint.Style.STROKE);
    paintProgress.setStrokeWidth(mStrokeWidth);
    // A start of -90 begins the sweep at the top, because canvas angles count clockwise from 3
    // o'clock.
    canvas.drawArc(rectF, -90, mProgress, false, paintProgress);
  }

  public void animateTo(int angle, long duration) {
    if (mAnimator != null) {
      mAnimator.cancel();
      mAnimator = null;
    }
    // Starting from the current mProgress lets an interrupted animation continue from where it
    // stopped instead of jumping.
    mAnimator = ValueAnimator.ofInt(mProgress, angle);
    mAnimator.setDuration(duration);
    mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

      @Override
      public void onAnimationUpdate(ValueAnimator va) {
        int progress = (Integer) va.getAnimatedValue();
        mProgress = progress;
        postInvalidate();
      }
    });
    mAnimator.start();
    invalidate();
  }

  public void setSplitterAngle(int angle) {
    mSplitterAngle = angle;
  }
}
