/*
 * Dims an ImageView to 40% alpha while it is pressed and restores full alpha on release, reporting
 * presses to an optional callback. bind loads a bitmap, either given directly or decoded from a
 * resource, into a SimpleBitmapDrawable and stores the callback. setBackgroundResource is routed
 * through bind, so it sets the image drawable and clears any callback. drawableStateChanged
 * applies the alpha only on HONEYCOMB and later. lockDrawableState keeps the pressed alpha after
 * release until resetDrawableState clears the lock and posts a state refresh.
 */
package com.nordabex.android.core.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 响应按压事件，提供透明度选择。
 */
public class AlphaPressImageView extends ImageView {

  /**
   * Alpha applied while pressed; 1f is restored on release unless the state is locked.
   */
  private final static float PRESS_ALPHA = 0.4f;

  private boolean mLockDrawableState = false;
  private PressedCallback mPressedCallback;
  private Bitmap mIcon;

  private static final String TAG = "AlphaPressImageView";

  public AlphaPressImageView(Context context) {
    this(context, null);
  }

  public AlphaPressImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AlphaPressImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setBackgroundResource(int resid) {
    bind(resid, null);
  }

  public void bind(int imageRes, PressedCallback callback) {
    bind(BitmapFactory.decodeResource(getResources(), imageRes), callback);
  }

  /**
   * Replaces the previous bitmap and callback; a null callback turns press notifications off.
   */
  public void bind(Bitmap bitmap, PressedCallback callback) {
    mIcon = bitmap;
    mPressedCallback = callback;
    setImageDrawable(new SimpleBitmapDrawable(mIcon));
  }

  /**
   * 暂时锁定状态，不受按压变化影响
   */
  public void lockDrawableState() {
    mLockDrawableState = true;
  }

  public void resetDrawableState() {
    mLockDrawableState = false;
    // The refresh is posted to the view's message queue, so drawableStateChanged runs again after
    // the current handling and sets alpha back to 1f if the view is no longer pressed.
    post(new Runnable() {
      @Override
      public void run() {
        refreshDrawableState();
      }
    });
  }

  @SuppressLint("NewApi")
  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    // setAlpha(float) exists only from HONEYCOMB, so older versions skip both the alpha change and
    // the callback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      if (isPressed()) {
        setAlpha(PRESS_ALPHA);
        if (mPressedCallback != null) {
          // This runs on each drawable state change while pressed, so the callback may fire more
          // than once during one press.
          mPressedCallback.onPressed(this);
        }
      } else if (!mLockDrawableState) {
        setAlpha(1f);
      }
    }
  }

  public interface PressedCallback {
    void onPressed(AlphaPressImageView view);
  }
}
