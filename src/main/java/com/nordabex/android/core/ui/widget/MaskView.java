/*
 * A blocking view that takes every touch event it receives. An optional callback is told once per
 * gesture, on the first finger down.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordabex.android.download.Logger;

public class MaskView extends View {

    public static interface TouchCallback {
        void onTouch();
    }

    private TouchCallback mTouchListener;

    public final void setTouchListener(TouchCallback listener) {
        this.mTouchListener = listener;
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusable(true);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log("maskview onTouchEvent");
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mTouchListener != null) {
            mTouchListener.onTouch();
        }

        // Returning true for every event keeps touches from reaching the views behind the mask.
        return true;
    }

}
