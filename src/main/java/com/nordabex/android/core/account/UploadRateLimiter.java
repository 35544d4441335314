/*
 * Allows at most two upload attempts per filename within 70 seconds of the last allowed attempt,
 * and first reports any given failure to analytics. A single shared instance keeps the counters in
 * a plain HashMap keyed by filename.
 */
package com.nordabex.android.core.account;

import com.umeng.analytics.MobclickAgent;
import com.nordabex.android.download.Logger;

import java.util.HashMap;
import java.util.Map;

public final class UploadRateLimiter {
	private static final UploadRateLimiter INSTANCE = new UploadRateLimiter();

	/**
	 * Entries are never removed, so each distinct filename stays for the life of the process.
	 */
	private Map<String, RateRecord> records = new HashMap<String, UploadRateLimiter.RateRecord>();

	public static UploadRateLimiter getInstance() {
		return INSTANCE;
	}

	static final class RateRecord {
		public int count;
		public long lastTime;
	}

	/**
	 * Example: calls at 0 s, 10 s and 20 s give true, true, false; a denial leaves lastTime
	 * unchanged, so a call at 95 s is 85 s after 10 s, which resets the count to 1 and returns
	 * true.
	 */
	public final boolean allowUpload(String filename, Throwable e) {
		if (e != null) {
			MobclickAgent.onEvent(com.nordabex.android.common.util.AppContext.getContext(), "Qiniu",
					String.format("qiniu image m=%s s=%s", e.getMessage(), Logger.getStackTraceText(e)));
		}
		long currentTime = System.currentTimeMillis();
		RateRecord record = records.get(filename);
		boolean result = false;
		if (record == null) {
			record = new RateRecord();
			record.lastTime = currentTime;
			record.count = 1;
			records.put(filename, record);
			result = true;
			Logger.log("qiniuhelper put " + filename);
		} else if (currentTime - record.lastTime > 70 * 1000) {
			record.lastTime = currentTime;
			record.count = 1;
			result = true;
			Logger.log("qiniuhelper diff reset " + filename);
		} else if (record.count < 2) {
			record.count += 1;
			record.lastTime = currentTime;
			result = true;
			Logger.log("qiniuhelper diff count " + filename);
		} else {
			result = false;
			Logger.log("qiniuhelper bigger count " + filename);
		}
		return result;
	}
}
