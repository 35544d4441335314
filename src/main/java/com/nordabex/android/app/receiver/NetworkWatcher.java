package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkWatcher extends BroadcastReceiver {
	
	private NetworkChangeListener listener;
	
	public interface NetworkChangeListener {
		public void onChange(Intent intent);
	}

	public NetworkWatcher(NetworkChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (listener != null) {
			listener.onChange(intent);
		}
	}
}
