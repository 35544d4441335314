/*
 * Confirm dialog with a single button and a progress bar scaled from 0 to 100.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.nordabex.android.core.ResourceIds.Id;

/**
 * postProgress可在非UI线程调用，进度通过Handler在主线程更新。
 */
public class ProgressDialog extends ConfirmDialog {
	private ProgressBar mProgressBar;

	public ProgressDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSingleButton(true);
		mProgressBar = (ProgressBar) findViewById(Id.progress);
		mProgressBar.setVisibility(View.VISIBLE);
		mProgressBar.setMax(100);
	}

	/**
	 * Calls made before onCreate has found the bar are dropped, so early progress values are lost.
	 */
	public void updateProgress(int progress) {
		if (mProgressBar != null)
			mProgressBar.setProgress(progress);
	}

	/**
	 * The progress travels in arg1 with what 0, and the handler then applies it through
	 * updateProgress.
	 */
	public void postProgress(int progress) {
		mHandler.obtainMessage(0, progress, 0).sendToTarget();
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			updateProgress(msg.arg1);
		}
	};

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops queued updates so that none reaches the bar after the window is gone.
		mHandler.removeMessages(0);
	}

}
