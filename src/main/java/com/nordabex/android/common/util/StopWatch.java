/*
 * Measures elapsed wall-clock milliseconds and logs them at debug level under the tag StopWatch,
 * prefixed by the label given at construction.
 */
package com.nordabex.android.common.util;

public class StopWatch {
	public static final String TAG="StopWatch";
	private long startTime;
	private String mTag;

	public StopWatch(String tag) {
		mTag = tag;
		start();
	}

	/**
	 * 开始计时
	 */
	public void start() {
		startTime = System.currentTimeMillis();
	}

	/**
	 * 结束计时
	 */
	public void end() {
		// Logging restarts the clock, so successive end calls report the time between calls.
		long endTime = System.currentTimeMillis();
		long value = endTime - startTime;
		LogUtil.d(TAG, mTag + ":" + value);
		start();
	}

	/**
	 * 超过上限时输出耗时
	 * 
	 * @param maxRunDuration
	 *            限定上限
	 */
	public void endIfExceeds(long maxRunDuration) {
		long endTime = System.currentTimeMillis();
		long value = endTime - startTime;
		// Only durations at or over the limit are logged, but the clock restarts either way.
		if (value >= maxRunDuration) {
			LogUtil.d(TAG, mTag + ":" + value);
		}
		start();
	}
}
