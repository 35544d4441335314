package com.ut.mini.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity生命周期回调接口，用于通知Activity生命周期和页面前后台状态
 * 
 */

public interface ActivityLifecycleListener {
	/**
	 * 前后台切换回调
	 * 
	 * 页面从后台进入前台时调用
	 */
	void onEnterForeground();

	/**
	 * 前后台切换回调
	 * 
	 * 页面从前台进入后台时调用
	 */
	void onEnterBackground();

	/**
	 * Activity生命周期回调
	 * 
	 * 请参考Activity生命周期文档
	 */
	void onActivityCreated(Activity activity, Bundle savedInstanceState);

	/**
	 * Activity生命周期回调
	 * 
	 * 请参考Activity生命周期文档
	 */
	void onActivityDestroyed(Activity activity);
	
	/**
	 * Activity生命周期回调
	 * 
	 * 请参考Activity生命周期文档
	 */
	void onActivityPaused(Activity activity);
	
	/**
	 * Activity生命周期回调
	 * 
	 * 请参考Activity生命周期文档
	 */
	void onActivityResumed(Activity activity);
	
	/**
	 * Activity生命周期回调
	 * 
	 * 请参考Activity生命周期文档
	 */
	void onActivitySaveInstanceState(Activity activity, Bundle outState);
}
