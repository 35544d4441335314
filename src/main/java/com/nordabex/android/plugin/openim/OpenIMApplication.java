/*
 * When reinit is true, points the IM channel at this package's resources, then initializes
 * OpenIMManager for the given application.
 */
package com.nordabex.android.plugin.openim;

import android.app.Application;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.utility.ResourceLoader;

public class OpenIMApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		OpenIMApplication.init(this, true);
	}

	public static void init(Application app, boolean reinit)
	{
		if (reinit)
		{
			//注意这里的包名路径一定要与当前所在的路径一致，便于找到定义的各种String等文字、图片、颜色等资源。
			YWChannel.setResourcesAndPackageName(app.getResources(), "com.nordabex.android.plugin.openim");
			int versionId = ResourceLoader.getStringIdByName("aliwx_res_version");
			YWChannel.getResources().getString(versionId);
		}
		// Runs whether or not reinit is set.
		OpenIMManager.initialize(app);
	}
}
