/*
 * Limits how often an upload failure for one file key may be reported, using one shared instance.
 * Every call with an exception first sends an analytics event with its message and stack trace.
 * After that, at most two reports per key are allowed within 70 seconds of the last allowed one.
 */
package com.nordabex.android.core.manager;

import com.umeng.analytics.MobclickAgent;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class QiniuLogThrottle {
	
	private static final QiniuLogThrottle instance = new QiniuLogThrottle();
	
	public static QiniuLogThrottle getInstance() {
		return instance;
	}
	
  private Map<String, Record> mMap = new HashMap<String, Record>();
  
	private static class Record {
		public long lastTime;
		public int count;
	}

  public boolean allowReport(String fileKey, Throwable ex) {
  	if (ex != null) {
  		MobclickAgent.onEvent(AppContext.getContext(), "Qiniu", String.format("qiniu image m=%s s=%s", ex.getMessage(), Logger.getStackTraceString(ex)));
  	}
  	long now = System.currentTimeMillis();
  	Record record = mMap.get(fileKey);
  	if (record == null) {
  		record = new Record();
  		record.lastTime = now;
  		record.count = 1;
  		mMap.put(fileKey, record);
  		Logger.debug("qiniuhelper put " + fileKey);
  		return true;
  	} else {
  		// The window is measured from the last allowed report, and denied calls do not move it.
  		// Trace: allow at 0 s (count 1), allow at 30 s (count 2), deny at 60 s, deny at 100 s
  		// (difference exactly 70000, not greater), allow at 101 s with the count reset to 1.
  		if (now - record.lastTime > 70000) {
  			// 超过70秒，重置
  			record.lastTime = now;
  			record.count = 1;
  			Logger.debug("qiniuhelper diff reset " + fileKey);
  			return true;
  		} else {
  			if (record.count < 2) {
  				record.count ++;
  				record.lastTime = now;
  				Logger.debug("qiniuhelper diff count " + fileKey);
  				return true;
  			} else {
  				Logger.debug("qiniuhelper bigger count " + fileKey);
  				return false;
  			}
  		}
  	}
  }

}
