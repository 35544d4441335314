/*
 * Common base for the app's fragment activities: it gives each instance its own AccountManager on
 * creation and reports lifecycle steps to two analytics SDKs, Countly at start and stop and
 * Umeng's MobclickAgent at resume and pause, logging each step with the instance's toString.
 */
package com.nordabex.android.core.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.util.Logger;

import ly.count.android.sdk.Countly;

public abstract class BaseActivity extends FragmentActivity {

	protected AccountManager mAccountManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("BaseActivity onCreate " + this.toString());
		// Created after super.onCreate, so a subclass can use mAccountManager in its own onCreate
		// once it has called super.
		this.mAccountManager = new AccountManager(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Countly.sharedInstance().onStart();
		Logger.debug("BaseActivity onStart " + this.toString());
	}

	@Override
	protected void onStop() {
		super.onStop();
		Countly.sharedInstance().onStop();
		Logger.debug("BaseActivity onStop " + this.toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Logger.debug("BaseActivity onResume " + this.toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Logger.debug("BaseActivity onPause " + this.toString());
	}

	@Override
	protected void onDestroy() {
		Logger.debug("BaseActivity onDestroy " + this.toString());
		super.onDestroy();
	}

}
