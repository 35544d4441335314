/*
 * Splash view variant whose activity page does nothing; normalSplash queues message 1 on this
 * class's own handler after 3000 ms, and that handler then hides the view.
 */
package com.nordabex.android.core.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

public class SplashViewSimple extends SplashViewBase {

	public SplashViewSimple(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public void showActivityPage(String url, int time) {

	}

	public void normalSplash() {
		mHandler.sendEmptyMessageDelayed(MSG_WHAT_REM_PWD, STAY_TIME);
	}

	/** 停留时间 **/
	private final int STAY_TIME = 3000;
	/** 勾选了记住密码的消息 **/
	private final int MSG_WHAT_REM_PWD = 1;
	/** 没勾选记住密码的消息 **/
	private final int MSG_WHAT_NOT_REM_PWD = 2;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Only message 1 hides the view; message 2 or any other value calls login().
			if (msg.what == MSG_WHAT_REM_PWD) {
				hide();
			} else {
				login();
			}

		}
	};
}
