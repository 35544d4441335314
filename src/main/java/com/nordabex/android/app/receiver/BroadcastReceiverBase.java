/*
 * Registers itself for the single action string given at construction and passes matching
 * broadcasts to the subclass's onReceiveAction. It also holds an optional typed callback for
 * subclasses to use. Callers pair register with unregister on the same context.
 */
package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverBase<T> extends BroadcastReceiver {

	private String mAction;

	protected T mCallback;

	public BroadcastReceiverBase(String action) {
		mAction = action;
	}

	public BroadcastReceiverBase(String action, T callback) {
		mAction = action;
		mCallback = callback;
	}

	public void register(Context context) {
		IntentFilter intentFilter = new IntentFilter(mAction);
		context.registerReceiver(this, intentFilter);
	}

	public void unregister(Context context) {
		// The callback reference is dropped before unregistering. Android throws
		// IllegalArgumentException from unregisterReceiver if this receiver was never registered.
		mCallback = null;
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only intents whose action equals the constructor's action reach the subclass hook; all
		// others are ignored.
		if (intent.getAction().equals(mAction)) {
			onReceiveAction(context, intent);
		}
	}

	protected abstract void onReceiveAction(Context context, Intent intent);
}
