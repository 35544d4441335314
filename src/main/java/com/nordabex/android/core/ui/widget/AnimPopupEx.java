/*
 * Shows a full-screen popup that runs a timed group of animations on two image views, dismisses
 * itself when the whole group ends, and then notifies the optional callback. show picks a sequence
 * from mMethod. doAnim0 resets the centre image and plays all its pieces from one AnimatorSet: a
 * pop-in scale, a settle, the top image's rise and fade, a move with shrink towards an offset
 * point, and a final fade. Each static helper builds one animator or set with its own start delay,
 * so the pieces can be played together yet still run in sequence.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nordabex.android.core.ResourceIds;

import app.draw.PageLayers;

/**
 * 组合动画弹出层，结束后自动关闭
 *
 */
public class AnimPopupEx extends PopupBase {
  private ImageView mCenterImageView;
  private ImageView mTopImageView;
  private AnimExEndCallback mCallback;
  private int mXOff;
  private int mYOff;
  private int mMethod;

  public AnimPopupEx(Context context, int xOff, int yOff, int method,
                     AnimExEndCallback callback) {
    super(context, ResourceIds.Layout.popup_anim_ex, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    setOutsideTouchable(false);
    mXOff = xOff;
    mYOff = yOff;
    mMethod = 0;
    mCenterImageView = (ImageView) mContentView.findViewById(ResourceIds.Id.img_center);
    mTopImageView = (ImageView) mContentView.findViewById(ResourceIds.Id.img_top);
    mCallback = callback;
  }

  public interface AnimExEndCallback {
    void onAnimationEnd();
  }

  @Override
  public void show() {
    super.show();
    if (mMethod == 0) {
      doAnim0(mTopImageView, mCenterImageView);
    } else if (mMethod == 1) {
      doAnim1(mTopImageView, mCenterImageView);
    }
  }

  private void doAnim0(ImageView top, ImageView center) {
    // Restores the centre image to its untransformed, opaque state and hides the top image before
    // the timeline starts.
    ViewHelper.setTranslationX(mCenterImageView, 0);
    ViewHelper.setTranslationY(mCenterImageView, 0);
    ViewHelper.setScaleX(mCenterImageView, 1.0f);
    ViewHelper.setScaleY(mCenterImageView, 1.0f);
    ViewHelper.setAlpha(mCenterImageView, 1.0f);
    ViewHelper.setAlpha(mTopImageView, 0.0f);
    AnimatorSet animSet = new AnimatorSet();
    // Integer division on the negated base size, then the offset: baseWidth 720 with xOff 100
    // gives -260. These are translations relative to the laid-out position.
    int upX = -(int) PageLayers.baseWidth / 2 + mXOff;
    int upY = -(int) PageLayers.baseHeight / 2 + mYOff;
    // Timeline in ms: the centre grows 0 to 1.2 over 0–457 and settles to 1.0 over 457–544; the
    // top image runs 544–1544; the centre moves to (upX, upY) and shrinks to 0.3 over 1544–2155,
    // and fades out over 2009–2155. The set ends at 2155, when its last child ends.
    animSet.playTogether(
        scale(mCenterImageView, 0.0f, 1.2f, 457, 0),
        scale(mCenterImageView, 1.2f, 1.0f, 87, 457),
        top(top, 544),
        translation(mCenterImageView, 0, upX, 0, upY, 611, 1544),
        scale(mCenterImageView, 1.0f, 0.3f, 611, 1544),
        alpha(mCenterImageView, 1.0f, 0.0f, 146, 2009));
    animSet.addListener(new AnimExDismissListener());
    animSet.start();
  }

  private void doAnim1(ImageView top, ImageView center) {

  }

  /**
   * Builds the top image's rise: it fades in over 240 ms, moves up 120 px over 1000 ms with
   * accelerate-decelerate easing, and fades out over the last 235 ms. With delay 544 it is visible
   * from 544 to 1544 ms.
   */
  public static AnimatorSet top(View view, long delay) {
    AnimatorSet animSet = new AnimatorSet();
    animSet.playTogether(alpha(view, 0.0f, 1.0f, 240, delay),
        translationY(view, 0.0f, -120.0f, 1000, delay),
        alpha(view, 1.0f, 0.0f, 235, delay + 765));
    return animSet;
  }

  /**
   * Moves both axes over the same duration. The start delay sits on the set, not on the child
   * animators.
   */
  private static AnimatorSet translation(View target, float fromX, float toX,
                                 float fromY, float toY, long duration, long start) {
    AnimatorSet animSet = new AnimatorSet();
    animSet.playTogether(ObjectAnimator.ofFloat(target, "translationX", new float[]{fromX, toX}).setDuration(duration),
        ObjectAnimator.ofFloat(target, "translationY", new float[]{fromY, toY}).setDuration(duration));
    animSet.setStartDelay(start);
    return animSet;
  }

  private static Animator translationY(View target, float from, float to,
                                     long duration, long startDelay) {
    Animator propAnim = ObjectAnimator.ofFloat(target, "translationY", new float[]{
        from, to}).setDuration(duration);
    propAnim.setStartDelay(startDelay);
    propAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    return propAnim;
  }

  private static Animator alpha(View target, float from, float to, long duration, long start) {
    Animator animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{from, to}).setDuration(duration);
    animator.setStartDelay(start);
    return animator;
  }

  /**
   * Scales both axes by the same values, so the image keeps its aspect ratio.
   */
  private static AnimatorSet scale(View target, float from, float to, long duration, long start) {
    AnimatorSet animSet = new AnimatorSet();
    animSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX", new float[]{from, to}).setDuration(duration),
        ObjectAnimator.ofFloat(target, "scaleY", new float[]{from, to}).setDuration(duration));
    animSet.setStartDelay(start);
    return animSet;
  }

  private class AnimExDismissListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      // Reached once the whole set from doAnim0 has ended, about 2155 ms after it starts.
      dismiss();
      if (mCallback != null) {
        mCallback.onAnimationEnd();
      }
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
  }
}
