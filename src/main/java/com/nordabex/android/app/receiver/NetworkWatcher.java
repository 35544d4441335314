/*
 * Listens for Wi-Fi state broadcasts and hands each received intent, unfiltered, to the listener
 * given at construction.
 */
package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public class NetworkWatcher extends BroadcastReceiver {
	
	private NetworkChangeListener listener;
	
	public interface NetworkChangeListener {
		public void onChange(Intent intent);
	}

	public NetworkWatcher(NetworkChangeListener listener) {
		this.listener = listener;
	}

	public void register(Context context) {
		// Only the Wi-Fi enabled-state action is registered, so other connectivity broadcasts
		// never reach the listener.
		IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
		context.registerReceiver(this, filter);
	}

	public void unregister(Context context) {
		context.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// With a null listener, received broadcasts do nothing.
		if (listener != null) {
			listener.onChange(intent);
		}
	}
}
