package com.nordabex.android.util;

import com.nineoldandroids.animation.Animator;

/**
 * 空实现的监听器
 */
public class NoOpListener implements Animator.AnimatorListener {

    /**
     * Empty bodies for every listener callback, so a subclass overrides only the ones it needs.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
