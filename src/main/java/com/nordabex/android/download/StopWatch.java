/*
 * Logs the milliseconds since construction or the previous lap() with the given tag, then restarts
 * timing from that moment.
 */
package com.nordabex.android.download;

import com.nordabex.android.common.util.LogUtil;

/** 秒表 */
public final class StopWatch {
	private String	tag;
	private long	startTime;

	/** 构造函数 */
	public StopWatch(String _tag) {
		tag = _tag;
		startTime = System.currentTimeMillis();
	}

	/** 暂停下来看结果 */
	public final void lap() {
		long diff = System.currentTimeMillis() - startTime;
		LogUtil.d("StopWatch", tag + ":" + diff);
		startTime = System.currentTimeMillis();
	}
}
