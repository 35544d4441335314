/*
 * Root activity base that creates an AccountManager for subclasses and reports lifecycle events to
 * Countly on start and stop and to Umeng analytics on resume and pause, logging each step with the
 * instance's toString.
 */
package com.nordabex.android.core.ui;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.util.Logger;

import ly.count.android.sdk.Countly;

public abstract class BaseRootActivity extends Activity {
	protected AccountManager mAccountManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("BaseActivity onCreate " + toString());
		// mAccountManager is null until super.onCreate has run in a subclass.
		mAccountManager = new AccountManager(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Countly.sharedInstance().onStart();
		Logger.debug("BaseActivity onStart " + toString());
	}

	@Override
	protected void onStop() {
		super.onStop();
		Countly.sharedInstance().onStop();
		Logger.debug("BaseActivity onStop " + toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Logger.debug("BaseActivity onResume " + toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Logger.debug("BaseActivity onPause " + toString());
	}

	@Override
	protected void onDestroy() {
		Logger.debug("BaseActivity onDestroy " + toString());
		super.onDestroy();
	}
}
