/*
 * Routes chat requests to an ImManager through broadcasts whose actions are built from the package
 * name. The static sendMessage and sendNewChat methods send those broadcasts, and a registered
 * ChatBroadcastReceiver turns them into sendTextToAddress or openSessionForAccount calls. register
 * and unregister must be paired on the same context. unregister also clears context, so
 * updateContext must be called before registering again.
 */
package com.nordabex.android.core.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;
import com.nordabex.android.im.ImManager;

public final class ChatBroadcastManager {
	/**
	 * Holds the ImManager it was given at construction, so a later updateContext does not reach a
	 * receiver that already exists.
	 */
	static final class ChatBroadcastReceiver extends BroadcastReceiver {
		
		private ImManager listener;
		
		public ChatBroadcastReceiver(ImManager listener) {
			this.listener = listener;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (actionNewMessage.equals(intent.getAction())) {
				String accoutID = intent.getStringExtra(extraAccount);
				String message = intent.getStringExtra(extraMessage);
				boolean result = false;
				if (listener != null) {
					result = listener.sendTextToAddress(accoutID, message);
					if (AppConstants.DEBUG) {
						Logger.debug("chat manager sendMessage " + accoutID + " - " + message);
					}
				} else {
					Logger.info("chat manager null for send !!!");
				}
				// When the send returns false, the manager signs in again and shows a toast. With
				// no listener, nothing is retried.
				if (!result && listener != null) {
					listener.signIn();
					Logger.toast(com.edmodo.cropper.cropwindow.a.b_2.t);
				}
			} else if (actionNewChat.equals(intent.getAction())) {
				String accoutID = intent.getStringExtra(extraAccount);
				if (listener != null) { 
					listener.openSessionForAccount(accoutID);
				} else {
					Logger.info("chat manager null for connect!!!");
				}
			}
		}
	}
	
	private static final String actionNewMessage = com.nordabex.android.common.util.AppContext.getContext().getPackageName() + ".manager.ChatManager.ACTION_NEW_MESSAGE";
	private static final String actionNewChat = com.nordabex.android.common.util.AppContext.getContext().getPackageName() + ".manager.ChatManager.ACTION_NEW_CHAT";
	private static final String extraAccount = "extra_account";
	private static final String extraMessage = "extra_message";
	private Context context;
	private ChatBroadcastReceiver receiver;
	private ImManager messageListener;
	private boolean registered = false;
	
	public ChatBroadcastManager(Context context, ImManager listener) {
		this.context = context;
		messageListener = listener;
	}
	
	public final void unregister() {
		// Unregisters only after register has run, which avoids the exception unregisterReceiver
		// throws for an unknown receiver. The receiver is dropped so that the next register builds
		// one with the current listener.
		if (registered && receiver != null) {
			registered = false;
			context.unregisterReceiver(receiver);
			receiver = null;
		}
		context = null;
	}

	public final void register() {
		if (!registered) {
			registered = true;
			IntentFilter mFilter = new IntentFilter(actionNewMessage);
			mFilter.addAction(actionNewChat);
			if (receiver == null) {
				receiver = new ChatBroadcastReceiver(messageListener);
			}
			// On Android 13 and later the receiver is registered as not exported, so broadcasts
			// from other apps are not delivered to it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(receiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(receiver, mFilter);
			}
		}
	}
	
	public void updateContext(Context context, ImManager listener) {
		this.context = context;
		this.messageListener = listener;
	}
	
	public static void sendNewChat(String accountId) {
		Context c = com.nordabex.android.common.util.AppContext.getContext();
		Intent i = new Intent(actionNewChat);
		i.putExtra(extraAccount, accountId);
		c.sendBroadcast(i);
	}
	
	public static void sendMessage(String accountId, String message) {
		Context c = com.nordabex.android.common.util.AppContext.getContext();
		Intent i = new Intent(actionNewMessage);
		i.putExtra(extraAccount, accountId);
		i.putExtra(extraMessage, message);
		// Limits delivery to this app's own package.
		i.setPackage(c.getPackageName());
		c.sendBroadcast(i);
		if (AppConstants.DEBUG) {
			Logger.debug("chat manager send " + accountId + " - " + message);
		}
	}
}
