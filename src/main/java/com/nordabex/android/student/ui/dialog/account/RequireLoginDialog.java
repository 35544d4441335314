/*
 * Base dialog that closes itself and opens the login dialog whenever LoginManager reports that
 * login is required. Both constructors register the callback and dismiss unregisters it, so it
 * stays active only until the dialog is dismissed.
 */
package com.nordabex.android.student.ui.dialog.account;

import android.content.Context;
import android.os.Bundle;

import com.nordabex.android.core.ui.dialog.BaseDialog;

import http.LoginManager;

/**
 * 需要登录的Dialog基类.<br>
 * 当需要登录时，直接显示登录页面.
 * 
 */
public abstract class RequireLoginDialog extends BaseDialog {

	private LoginManager.LoginCallback mRequireLoginCallback = new LoginManager.LoginCallback() {

		@Override
		public void onLoginRequired() {
			// 用来捕获登录请求，如果发生，需要登录，直接Dismiss当前Dialog，显示登录页面
			dismiss();
			// dismiss() runs first, which also unregisters this callback.
			AccountLoginDialog.showInstance(mContext);
		}
	};

	public RequireLoginDialog(Context context) {
		super(context);
		init();
	}

	public RequireLoginDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	private void init() {
		LoginManager.getInstance().registerCallback(mRequireLoginCallback);
	}

	@Override
	public void dismiss() {
		// Unregistering here removes the callback whenever the dialog closes through dismiss.
		LoginManager.getInstance().unregisterCallback(mRequireLoginCallback);
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getTitleResId() {
		return -1;
	}

}
