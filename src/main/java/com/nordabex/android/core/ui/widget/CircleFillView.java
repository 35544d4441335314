/*
 * Fills a circle gray or blue and switches between the two colours, redrawing, whenever setEnabled
 * is called.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nordabex.android.core.ResourceIds;

public class CircleFillView extends View {

  private int mBlueColor;
  private int mGrayColor;
  private Paint mPaint;
  private float mHalfSize;

  public CircleFillView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mBlueColor = context.getResources().getColor(ResourceIds.ColorIds.text_color_blue);
    mGrayColor = context.getResources().getColor(ResourceIds.ColorIds.bg_color_gray);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // The circle starts gray even though views are enabled by default; it turns blue only after
    // setEnabled(true) is called.
    paint.setColor(mGrayColor);
    paint.setStyle(Paint.Style.FILL);
    mPaint = paint;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    mHalfSize = getWidth() / 2.0f;
    // Centre and radius come from the width only, and the radius is half the width minus 1 px;
    // width 40 draws radius 19 at (20, 20).
    canvas.drawCircle(mHalfSize, mHalfSize, mHalfSize - 1, mPaint);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    mPaint.setColor(enabled ? mBlueColor : mGrayColor);
    invalidate();
  }
}
