/*
 * Shows a full-screen popup and, as soon as it appears, animates its content view for one second
 * towards a point offset from the base layer's centre, shrinking it to a tenth of its size. When
 * the animation ends, the popup dismisses itself and then notifies the optional AnimEndCallback.
 * The offsets are set in the constructor and read only by anim, which show calls right after the
 * superclass has shown the popup.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.nordabex.android.core.ResourceIds;

import app.draw.PageLayers;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * 播放飞出动画，结束后自动关闭的弹出层
 *
 */
public class AnimPopup extends PopupBase {

  private ImageView mImageView;
  private AnimEndCallback mCallback;
  private int mXOff;
  private int mYOff;

  public AnimPopup(Context context, int xOff, int yOff, AnimEndCallback callback) {
    super(context, ResourceIds.Layout.popup_anim, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    setOutsideTouchable(false);
    mXOff = xOff;
    mYOff = yOff;
    mImageView = (ImageView) mContentView.findViewById(ResourceIds.Id.img);
    mCallback = callback;
  }

  public interface AnimEndCallback {
    void onAnimationEnd();
  }

  @Override
  public void show() {
    super.show();
    anim();
  }

  private void anim() {
    // The cast binds before the negation and the integer division, so baseWidth 720 with xOff 100
    // gives -360 + 100 = -260.
    int upX = -(int) PageLayers.baseWidth / 2 + mXOff;
    int upY = -(int) PageLayers.baseHeight / 2 + mYOff;
    // x and y animate the view's absolute position, not its translation, and scale 0.1 shrinks
    // both axes to a tenth.
    ViewPropertyAnimator.animate(mContentView).setListener(new AnimDismissListener()).setDuration(1000L).x((float) upX).y(upY).scaleX(0.1f).scaleY(0.1f);
  }

  private class AnimDismissListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      // The popup is dismissed before the callback, so it is already gone when the caller reacts.
      dismiss();
      if (mCallback != null) {
        mCallback.onAnimationEnd();
      }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
  }
}
