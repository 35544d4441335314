/*
 * Draws a ring around a RoundImageView's content and can make that ring pulse. The ring paint
 * starts in the transparent colour. setStaticColor shows a steady ring. setBlinkColor starts a
 * repeating animator that drives the paint's alpha from 0 to 255 and back every 500 ms, unless the
 * colour equals the transparent resource colour. The animator is cancelled when the view leaves
 * its window and restarted when it returns.
 */
package com.nordabex.android.core.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.Logger;

/**
 * 闪光的图片
 *
 */
public class BlinkImageView extends RoundImageView {

  private ValueAnimator mAnimator;
  private Paint mBlinkPaint;

  public BlinkImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    final int blinkStrokeColor = context.getResources().getColor(
        ResourceIds.ColorIds.transparent);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // 初始化为透明色
    paint.setColor(blinkStrokeColor);
    paint.setStyle(Paint.Style.STROKE);
    // The value Logger.dpToPx returns for 2 is rounded by adding 0.5 and truncating. It serves as
    // both the default padding and the stroke width, and the padding is applied only when no left
    // padding is set.
    int padding = (int) (Logger.dpToPx(getContext(), 2) + 0.5f);
    if (getPaddingLeft() == 0) {
      setPadding(padding, padding, padding, padding);
    }
    paint.setStrokeWidth(padding);
    mBlinkPaint = paint;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    final float halfSize = getWidth() / 2.0f;
    // The stroke's centre line lies half a stroke outside the content edge. With width 100,
    // padding 4 and stroke 4, the radius is 50 - 4 + 2 = 48, so the ring covers radii 46 to 50.
    final float radius = halfSize - getPaddingLeft() + mBlinkPaint.getStrokeWidth() / 2;
    canvas.drawCircle(halfSize, halfSize, radius, mBlinkPaint);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // isStarted is checked so that an animator which is already running is not restarted from
    // zero.
    if (mAnimator != null && !mAnimator.isStarted()) {
      mAnimator.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (mAnimator != null) {
      // Cancelling keeps the animator object, so onAttachedToWindow can start it again.
      mAnimator.cancel();
    }
    super.onDetachedFromWindow();
  }

  public void setStaticColor(int color) {
    mBlinkPaint.setColor(color);
    setBlinking(false);
  }

  public void setBlinkColor(int color) {
    mBlinkPaint.setColor(color);
    // A colour equal to the transparent resource turns blinking off instead of on.
    final int transparent = getContext().getResources().getColor(ResourceIds.ColorIds.transparent);
    setBlinking(color != transparent);
  }

  private void setBlinking(boolean enabled) {
    // Any existing animator is dropped first, so two animators never drive the paint at once.
    if (mAnimator != null) {
      mAnimator.cancel();
      mAnimator = null;
    }
    if (enabled) {
      // The blinking ring starts invisible. A static ring keeps the alpha of the colour passed to
      // setColor, because setBlinking(false) leaves the alpha untouched.
      mBlinkPaint.setAlpha(0);
      mAnimator = ValueAnimator.ofInt(0, 255, 0);
      mAnimator.setDuration(500);
      mAnimator.setRepeatCount(ValueAnimator.INFINITE);
      mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator va) {
          int alpha = (Integer) va.getAnimatedValue();
          mBlinkPaint.setAlpha(alpha);
          postInvalidate();
        }
      });
      mAnimator.start();
    }
    invalidate();
  }
}
