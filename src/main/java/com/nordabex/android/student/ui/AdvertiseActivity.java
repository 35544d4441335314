package com.nordabex.android.student.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordabex.android.common.util.CommonUtil;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;

public class AdvertiseActivity extends Activity implements AccountManager.AccountCallback {
	private final int WHAT_ACCOUNT_ERROR = 1;
	private WebView web_view;
	private AccountManager mAccountManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAccountManager = new AccountManager(this);
		// Auto-login users go straight to the guide page; the return skips the network check.
		if (mAccountManager.isAutoLogin()) {
			Intent i = new Intent(this, GuidePageActivity.class);
			startActivity(i);
			finish();
			return;
		}
		setContentView(R.layout.activity_advertise);
		checkNetwork();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
	private void loadAdvertise() {
		web_view = (WebView) findViewById(R.id.web_view);
		web_view.getSettings().setJavaScriptEnabled(true);
		web_view.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// MainActivity opens 3000 ms after a page finishes loading. Each finished load,
				// including redirects, queues another message; only the first one that runs opens it.
				mAdvertiseHandler.sendEmptyMessageDelayed(0, 3000);
			}
		});
		web_view.loadUrl(ApiUrls.hostApiUrl("common/get_ad"));
	}

	/**
	 * msg.what is ignored, so both the ad timer (0) and WHAT_ACCOUNT_ERROR (1) open MainActivity
	 * and finish; once the activity is finishing (MainActivity opened, or the user left), a
	 * message does nothing.
	 */
	private Handler mAdvertiseHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isFinishing()) {
				return;
			}
			Intent i = new Intent(AdvertiseActivity.this, MainActivity.class);
			startActivity(i);
			finish();
		}
	};

	@Override
	public void onAccountReady() {
		loadAdvertise();
	}

	@Override
	public void onAccountError() {
		mAdvertiseHandler.sendEmptyMessage(WHAT_ACCOUNT_ERROR);
	}

	private void checkNetwork() {
		if (Logger.isNetworkAvailable(this)) {
			ensureLogin();
		} else {
			mConfirmDialog = new ConfirmDialog(this);
			mConfirmDialog.setOkText(getString(R.string.confirm_retry));
			mConfirmDialog.setMessgae(getString(R.string.net_error_tip));
			mConfirmDialog.setHandler(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v.getId() == R.id.ok) {
						mConfirmDialog.dismiss();
						// Retry runs the whole check again and may show this dialog again; cancel
						// closes the activity.
						checkNetwork();
					}
					if (v.getId() == R.id.cancel) {
						mConfirmDialog.dismiss();
						finish();
					}
				}
			});
			mConfirmDialog.show();
		}
	}

	/**
	 * @return BOOL类型 确认是否第一次登录 并判断是开启广告界面还是新功能介绍界面
	 */
	public boolean isFirstLogin() {
		mAccountManager = new AccountManager(this);
		if (mAccountManager.isAutoLogin()) {
			Intent i = new Intent(this, GuidePageActivity.class);
			startActivity(i);
			finish();
			return true;
		}
		return false;
	}

	private void ensureLogin() {
		// When already logged in, no fetch is made and the account is ready as it stands.
		if (!CommonUtil.isLoggedIn()) {
			AccountManager.fetchAccount("login/stu_login", AdvertiseActivity.this);
		} else {
			onAccountReady();
		}
	}

	private ConfirmDialog mConfirmDialog;
}
