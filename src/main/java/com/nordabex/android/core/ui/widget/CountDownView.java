/*
 * Draws filled dots over the ImageView's content, one for each 30-degree step clockwise from the
 * top, for indices 0 through mCount. setCount stores the count and schedules a redraw through
 * postInvalidate, which may be called from any thread.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nordabex.android.core.ResourceIds;

public class CountDownView extends ImageView {
  private int mDialSize;
  private Paint mPaint;
  private int mCount; // 掩盖的格数
  private final int mRadius = 10;

  public CountDownView(Context context, AttributeSet attrs) {
    super(context, attrs);

    mCount = 0;
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setColor(context.getResources().getColor(ResourceIds.ColorIds.btn_blue));
    mPaint.setStyle(Paint.Style.FILL);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    mDialSize = getWidth();
    // The loop is inclusive, so count 0 draws one dot at the top and count 11 fills all twelve
    // positions.
    for (int i = 0; i <= mCount; i++) {
      int drawAngel = (i * 30); // 每格30度
      // The dots sit on a circle inset by the dot radius plus 10 px. With width 200 the ring
      // radius is 100 - 10 - 10 = 80, and i = 3 (90°) puts a dot at (180, 100).
      int tmp = mDialSize / 2 - mRadius - 10;
      // Using sin for x and minus cos for y measures the angle clockwise from 12 o'clock in screen
      // coordinates.
      double tmpX = tmp * Math.sin((Math.PI * drawAngel) / 180.0);
      double tmpY = tmp * Math.cos((Math.PI * drawAngel) / 180.0);
      canvas.drawCircle((float) (mDialSize / 2 + tmpX), (float) (mDialSize / 2 - tmpY), mRadius, mPaint);
    }
  }

  /**
   * 设置所占的格数
   */
  public void setCount(int count) {
    mCount = count;
    postInvalidate();
  }
}
