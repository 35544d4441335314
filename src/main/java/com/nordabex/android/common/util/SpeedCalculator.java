/*
 * Reports average throughput in bytes per second since start, which the constructor calls.
 * addBytes adds to a running total and divides it by the elapsed seconds, so 500000 bytes after
 * 2000 ms give 250000.
 */
package com.nordabex.android.common.util;

/**
 * 过去某个时间段平均速度辅助类
 * 
 */
public class SpeedCalculator {
	private static final String TAG = "SpeedCalculator";
	private static boolean debug = BuildConfig.DEBUG;

	private long mStartTime;
	private long totalBytes;
	private String label;
	private long lastSpeed;

	/**
	 * Resets only the clock; the byte total keeps counting.
	 */
	public void start() {
		mStartTime = System.currentTimeMillis();
	}

	public SpeedCalculator(String label) {
		this.label = label;
		totalBytes = 0;
		start();
	}

	public String addBytes(long bytes) {
		totalBytes += bytes;
		double speed = calculateSpeed();
		lastSpeed = (long) speed;
		String msg = CommonUtils.formatFileSize(speed) + "/s";
		if (debug) {
			LogUtil.d(TAG, label + " " + msg);
		}
		return msg;
	}

	private double calculateSpeed() {
		return (1.0 * totalBytes) / ((System.currentTimeMillis() - mStartTime) / 1000.0);
	}

	public long getLastSpeed() {
		return lastSpeed;
	}
}
