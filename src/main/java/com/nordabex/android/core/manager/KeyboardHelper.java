/*
 * Shows or hides the soft keyboard for one EditText by queuing messages on a Handler, which then
 * calls the static InputMethodManager helpers. The static methods also work on their own with any
 * context, view or window token. The Handler is built with no Looper argument, so it binds to the
 * Looper of the thread that constructs the helper. Construction must therefore happen on a thread
 * that has a Looper, and showing or hiding runs on that thread.
 */
package com.nordabex.android.core.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
	private EditText editText;

	public KeyboardHelper(EditText editText) {
		this.editText = editText;
	}

	private static final int MSG_SHOW = 0;
	private static final int MSG_HIDE = 1;

	public void show() {
		postToHandler(MSG_SHOW);
	}

	public void hide() {
		postToHandler(MSG_HIDE);
	}

	/**
	 * Clears queued messages of the same kind, then queues four: two at once and one each after 10
	 * and 100 ms, so the request is applied repeatedly. A show does not cancel a pending hide, and
	 * a hide does not cancel a pending show.
	 */
	private void postToHandler(int what) {
		mHandler.removeMessages(what);
		mHandler.sendEmptyMessage(what);
		mHandler.sendEmptyMessageDelayed(what, 0);
		mHandler.sendEmptyMessageDelayed(what, 10);
		mHandler.sendEmptyMessageDelayed(what, 100);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW:
				editText.requestFocus();
				showSoftInput(editText.getContext(), editText);
				break;
			case MSG_HIDE:
				hideSoftInput(editText.getContext(), editText.getWindowToken());
				break;
			default:
				break;
			}
		}
	};

	public static void showSoftInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}

	public static void hideSoftInput(Context context, IBinder token) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static boolean isInputActive(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.isActive();
	}

	public static void hideKeyboard(Activity activity) {
		if (activity.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
