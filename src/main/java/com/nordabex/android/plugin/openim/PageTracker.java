/*
 * Reports page views and time on page. onResume stamps the enter time and queues a page track;
 * onPause stamps the leave time and queues the elapsed duration. Both reports run on a background
 * pool.
 */
package com.nordabex.android.plugin.openim;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.util.WXThreadPoolMgr;
import com.alibaba.mobileim.utility.YWTrackUtil;

public class PageTracker
{
	public PageTracker()
	{
	}
	
	public PageTracker(String title, String url)
	{
		this();
		setTrackTitleAndUrl(title, url);
	}
	
	public void setTrackTitleAndUrl(String title, String url)
	{
		mTitle = title;
		mURL = url;
	}
	
	public void updateExtraInfo(String key, String value)
	{
		YWTrackUtil.updateExtraInfo(key, value, null);
	}

	public void onResume()
	{
		// A null or empty title disables both reports.
		if (!TextUtils.isEmpty(mTitle))
		{
			mEnterTime = System.currentTimeMillis();
			
			WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable()
			{
				public void run()
				{
					// 统计页面
					YWTrackUtil.addTrack(mTitle, mURL, null);
				}
			});
		}
	}
	
	public void onPause()
	{
		if (!TextUtils.isEmpty(mTitle))
		{
			mLeaveTime = System.currentTimeMillis();
			
			// The runnable reads the fields when it runs: a resume at 1000 and a pause at 4500
			// report 3500 ms.
			WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable()
			{
				public void run() {
					// 统计页面退出前的停留时间
					YWTrackUtil.reportTrackTime(mLeaveTime-mEnterTime, null);
				}
			});
		}
	}
	
	private long mEnterTime;
	private long mLeaveTime;
	private String mTitle;
	private String mURL;
}
