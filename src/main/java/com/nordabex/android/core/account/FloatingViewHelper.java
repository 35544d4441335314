/*
 * Adds one view at a time to the window manager and later removes it, tracking the current view in
 * a field.
 */
package com.nordabex.android.core.account;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;

/**
 * Shows a single view in a system overlay window.
 */
public final class FloatingViewHelper {

	private View view;
	
	private Context context;
	
	public FloatingViewHelper(Context context) {
		this.context = context;
	}
	
	public final void addView(View view, int width, int height) {
         // Calling addView a second time before removeView only logs in debug builds and throws
         // IllegalStateException otherwise. Either way the first view stays.
         if (this.view != null) {
        	 if (AppConstants.DEBUG) {
	        	 log("view added !!!");
        	 } else {
	    		 throw new IllegalStateException("viewhelper view added !!!");
        	 }
         } else {
	         WindowManager wmManager = (WindowManager) context. getSystemService(Context.WINDOW_SERVICE);
	         // The window takes neither focus nor touches, turns the screen on and dismisses the
	         // keyguard. It is placed at the left edge and centered vertically.
	         WindowManager.LayoutParams params = new WindowManager.LayoutParams(
	        		 width, 
	        		 height, 
	                 WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
	                 WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
	                         | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
	                         | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
	                         | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
	                         | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
	                 PixelFormat.TRANSPARENT);
	         params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
	
	         wmManager.addView(view, params);
	         log("addView");
	         this.view = view;
         }
	}
	
	public final void removeView() {
		 // Does nothing when no view is shown, so repeated calls are harmless. Clearing the field
		 // allows a later addView.
		 if (view != null) {
	         WindowManager wmManager = (WindowManager) context. getSystemService(Context.WINDOW_SERVICE);
	         wmManager.removeView(view);
	         log("removeView");
	         view = null;
		 }
	}
	
	private static void log(String msg) {
		Logger.debug("viewhelper: " + msg);
	}
}
