/*
 * Static entry points that null-check their argument and pass it to the shared dispatcher:
 * register hooks the dispatcher into an Application, and the other two add or remove listeners.
 */
package com.ut.mini.core.lifecycle;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

public class ActivityLifecycleHelper {
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void addListener(ActivityLifecycleListener listener) {
		if (listener != null) {
			ActivityLifecycleDispatcher.getInstance().addListener(listener);
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void removeListener(ActivityLifecycleListener listener) {
		if (listener != null) {
			ActivityLifecycleDispatcher.getInstance().removeListener(listener);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void register(Application application) {
		if (application != null) {
			application.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.getInstance());
		}
	}

}
