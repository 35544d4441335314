/*
 * A process-wide singleton, registered as an application's activity lifecycle callback, that
 * forwards each lifecycle event to every listener under a shared lock. It also derives foreground
 * and background changes from a count of started activities. A start cancels any pending idle
 * timer and, on the first start while not in foreground, calls onEnterForeground. When the count
 * drops to zero, a one-second Timer is scheduled. If no activity starts before it fires, its task
 * clears the foreground flag and calls onEnterBackground on the timer's thread.
 */
package com.ut.mini.core.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
	private static ActivityLifecycleDispatcher sInstance = null;
	
	/**
	 * Started minus stopped activities; zero means none is started.
	 */
	private int activityCount = 0;
	/**
	 * Set on each start and cleared only by the idle task, so the background notice waits for the
	 * delay.
	 */
	private boolean isForeground = false;
	
	/**
	 * Guards cancelling and clearing idleTimer.
	 */
	private Object timerLock = new Object();
	private Timer idleTimer = null;
	private TimerTask idleTask;
	
	private List<ActivityLifecycleListener> listeners = new LinkedList<ActivityLifecycleListener>();
	private Object listenersLock = new Object();
	
	public static synchronized ActivityLifecycleDispatcher getInstance() {
		if (sInstance == null) {
			sInstance = new ActivityLifecycleDispatcher();
		}
		
		return sInstance;
	}
	
	private ActivityLifecycleDispatcher() {
		
	}
	
	/**
	 * Null listeners are ignored here and in removeListener.
	 */
	public void addListener(ActivityLifecycleListener listener) {
		if (listener == null) {
			return;
		}
		
		synchronized (listenersLock) {
			listeners.add(listener);
		}
	}
	
	public void removeListener(ActivityLifecycleListener listener) {
		if (listener == null) {
			return;
		}
		
		synchronized (listenersLock) {
			listeners.remove(listener);
		}	
	}
	
	/**
	 * Cancelling the Timer ends its thread and drops the pending idle task, so a quick restart
	 * never reports background.
	 */
	private void cancelIdleTimer() {
		synchronized (timerLock) {
			if (idleTimer != null) {
				idleTimer.cancel();
				idleTimer = null;
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		synchronized (listenersLock) {
			for (ActivityLifecycleListener listener : listeners) {
				listener.onActivityCreated(activity, savedInstanceState);
			}
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		synchronized (listenersLock) {
			for (ActivityLifecycleListener listener : listeners) {
				listener.onActivityDestroyed(activity);
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		synchronized (listenersLock) {
			for (ActivityLifecycleListener listener : listeners) {
				listener.onActivityPaused(activity);
			}
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		synchronized (listenersLock) {
			for (ActivityLifecycleListener listener : listeners) {
				listener.onActivityResumed(activity);
			}
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		synchronized (listenersLock) {
			for (ActivityLifecycleListener listener : listeners) {
				listener.onActivitySaveInstanceState(activity, outState);
			}
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		cancelIdleTimer();
		++activityCount;
		if (!isForeground) {
			synchronized (listenersLock) {
				for (ActivityLifecycleListener listener : listeners) {
					listener.onEnterForeground();
				}
			}
		}
		isForeground = true;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		--activityCount;
		// The one-second delay means switching between activities, where the next one starts
		// within a second, produces no background or foreground notice.
		if (activityCount == 0) {
			cancelIdleTimer();
			idleTask = new IdleTimerTask();
			idleTimer = new Timer();
			idleTimer.schedule(idleTask, 1000);
		}
	}
	
	/**
	 * Runs on the Timer's own thread, not the main thread.
	 */
	private class IdleTimerTask extends TimerTask {
		@Override
		public void run() {
			isForeground = false;
			synchronized (listenersLock) {
				for (ActivityLifecycleListener listener : listeners) {
					listener.onEnterBackground();
				}
			}
		}
	}
}
