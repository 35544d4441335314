/*
 * Base layout for splash screens: subclasses supply the activity page and normal splash behaviour,
 * and this class reports hide and login events to an optional SplashCallback.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nordabex.android.util.Logger;

public abstract class SplashViewBase extends LinearLayout {

    /**
     * May stay null. hide and login then do their own work without notifying anyone.
     */
    private SplashCallback mCallback;

    public SplashViewBase(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SplashCallback callback) {
        mCallback = callback;
    }

    public abstract void showActivityPage(String url, int time);

    public abstract void normalSplash();

    /**
     * Makes the view GONE before notifying the callback, so the callback sees the splash already
     * hidden.
     */
    public final void hide() {
        Logger.debug("splash hide");
        setVisibility(View.GONE);
        if (mCallback != null) {
            Logger.debug("splash onSplashHide");
            mCallback.onSplashHide();
        }
    }

    /**
     * Only forwards to the callback. With no callback set, nothing happens.
     */
    protected final void login() {
        if (mCallback != null) {
            mCallback.onSplashLogin();
        }
    }

    public interface SplashCallback {

        void onSplashHide();

        void onSplashLogin();

    }
}
