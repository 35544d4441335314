/*
 * Measures wall-clock milliseconds since construction or the last reset and logs them under the
 * instance tag. Both end and logIfAtLeast restart the clock, so consecutive calls time consecutive
 * intervals, even when a short interval is not logged.
 */
package com.nordabex.android.util;

import com.nordabex.android.common.util.LogUtil;

public class StopWatch {

	public static final String TAG = "StopWatch";

	private long startTime;
	private String mTag;

	public StopWatch(String tag) {
		mTag = tag;
		start();
	}

	public void start() {
		startTime = System.currentTimeMillis();
	}

	public void end() {
		long durationInMs = System.currentTimeMillis() - startTime;
		LogUtil.d(TAG, mTag + ":" + durationInMs);
		start();
	}

	public void logIfAtLeast(long atLeast) {
		long durationInMs = System.currentTimeMillis() - startTime;
		if (durationInMs >= atLeast) {
			LogUtil.d(TAG, mTag + ":" + durationInMs);
		}
		start();
	}

}
