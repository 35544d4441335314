package com.nordabex.android.util;

import app.anim.Interpolators;

/**
 * 空实现的监听器
 */
public class NoOpListener implements Interpolators.Easing {

    /**
     * Empty bodies for every Easing callback, so a subclass overrides only the ones it needs.
     */
    @Override
    public void onStart(Interpolators interpolator) {
    }

    @Override
    public void onEnd(Interpolators interpolator) {
    }

    @Override
    public void onCancel(Interpolators interpolator) {
    }

    @Override
    public void onPause(Interpolators interpolator) {
    }
}
