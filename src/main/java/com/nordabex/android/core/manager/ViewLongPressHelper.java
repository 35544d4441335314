/*
 * Keeps a view and a runnable that performs the view's long click, setting longPressed when a
 * listener consumes it.
 */
package com.nordabex.android.core.manager;

import android.view.View;

/**
 * @describe 长按接口 逻辑处理
 */
public class ViewLongPressHelper {
    
    private boolean longPressed;
    private View mView;
    
    public ViewLongPressHelper(View mView) {
        super();
        this.mView = mView;
    }

    private void clearLongPress() {
        if (longPressRunnable != null) {
        }
    }

    private LongPressRunnable longPressRunnable;
    
    class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            // performLongClick returns true only when the long click was handled, so only then is
            // the flag set.
            if (mView.performLongClick()) {
                longPressed = true;
            }
        }
    }
}
