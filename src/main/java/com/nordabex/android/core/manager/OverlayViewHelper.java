/*
 * Shows a single view as a floating window through the WindowManager and lets it be hidden and
 * shown again. setView attaches the view. hide removes it from the window but keeps it in
 * hiddenView, show re-attaches that view at its measured size, and release drops both references.
 * A failed attach is reported to StatsReporter as a SYSTEM_ALERT_WINDOW permission error and
 * passed to the ErrorListener.
 */
package com.nordabex.android.core.manager;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.StatsReporter;

/**
 * View operation helper
 * 
 */
public class OverlayViewHelper {
    private Context mContext;

    private View mView = null;

    private View hiddenView;

    /**
     * True only after WindowManager.addView succeeded, so removeFromWindow never removes a view
     * that was never attached.
     */
    private boolean viewAttached = false;

    private ErrorListener listener;

    public OverlayViewHelper(Context ctx, ErrorListener listener) {
        this.mContext = ctx;
        this.listener = listener;
    }

    public void setView(View view, int width, int height) {

        // A second setView while a view is set behaves by build type: debug builds log and keep
        // the old view, while other builds report an error and go on to replace mView.
        if (mView != null) {
            if (AppConstants.DEBUG) {
                log("view added !!!");
                return;
            } else {
                reportError("viewhelper view added !!!");
            }
        }
        this.mView = view;
        attachView(view, width, height);
    }

    public View getView() {
        // While the view is hidden, mView is null, so the hidden view is returned instead.
        return mView != null ? mView : hiddenView;
    }

    private void attachView(View view, int width, int height) {
        addToWindow(view, width, height, true);
    }

    private void addToWindow(View view, int width, int height, boolean isFirstTime) {

        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // The type given to the constructor is always overwritten by the branches below; only the
        // size, flags and format are kept.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                6293528, -2);

        // The window type is chosen from Logger's flags. In the restricted-toast case the first
        // attempt uses one type and the retry uses the other.
        if (Logger.useAppOverlayType) {
            params.type = 2038;
        } else if (Logger.toastTypeAllowed && !Logger.toastTypeRestricted) {
            params.type = 2005;
        } else if(Logger.toastTypeRestricted && !Logger.toastTypeBlocked){
            if (isFirstTime) {
                params.type = 2005;
            }else{
                params.type = 2003;
            }
        } else{
            params.type = 2003;
        }

        if (Build.VERSION.SDK_INT >= 28) {
        }
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;

        try {
            log("addingView:" + params.type);
            windowManager.addView(view, params);
            viewAttached = true;
            log("addingView success");
        } catch (Exception e) {

            // a failed first attempt is retried once with the other window type
            if (isFirstTime && Logger.toastTypeRestricted && !Logger.toastTypeBlocked) {
                // The retry passes isFirstTime false, so a second failure is reported instead of
                // retried, which limits the recursion to one level.
                addToWindow(view, width, height, false);
            } else {
                reportError(String.format("viewhelper-addview-%b-%s", isFirstTime, e.toString()));
            }

        }
    }

    private void reportError(String str) {
        StatsReporter.getInstance().reportPermissionError(
                Manifest.permission.SYSTEM_ALERT_WINDOW, str);
        // listener must be non-null, since it is called for every reported failure.
        listener.onError(str);
    }

    public void release() {
        if (mView != null) {
            removeFromWindow();
            mView = null;
        }
        if (hiddenView != null) {
            hiddenView = null;
        }
    }

    private void removeFromWindow() {
        if (viewAttached) {
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).removeView(mView);
            viewAttached = false;
            log("removeView");
        }
    }

    public void show() {
        if (hiddenView != null) {
            final View view = hiddenView;
            hiddenView = null;
            // The width and height given to setView are not stored, so the measured size is used
            // instead. mView is set even if this attach fails.
            attachView(view, view.getMeasuredWidth(), view.getMeasuredHeight());
            mView = view;
        }
    }

    public void hide() {
        if (mView != null) {
            hiddenView = mView;

            removeFromWindow();
            mView = null;
        }

    }

    private static void log(String msg) {
        Logger.log("viewhelper: " + msg);
    }

    public interface ErrorListener {
        public void onError(String error);
    }
}
