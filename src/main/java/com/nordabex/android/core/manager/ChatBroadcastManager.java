/*
 * Passes chat requests from anywhere in the app to an IM account manager through broadcasts. The
 * static send methods build intents for the two actions and send them through the application
 * context. An instance registers one receiver for both actions, and that receiver calls the
 * manager. Calls must follow the order construct or attach, then register, then unregister.
 * Unregister also clears the context, so attach must run again before a second register.
 */
package com.nordabex.android.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.im.ImAccountManager;
import app.im.ResourceIds;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.AppInfo;
import com.nordabex.android.util.Logger;

public class ChatBroadcastManager {

	/**
	 * Both action names start with the runtime package name, so each build gets its own actions.
	 */
	private static final String ACTION_NEW_CHAT = AppInfo.getPackageName()
			+ ".manager.ChatManager.ACTION_NEW_CHAT";
	private static final String ACTION_NEW_MESSAGE = AppInfo.getPackageName()
			+ ".manager.ChatManager.ACTION_NEW_MESSAGE";

	private static final String EXTRA_ACCOUNT = "extra_account";
	private static final String EXTRA_MESSAGE = "extra_message";

	private Context mContext;
	private ImAccountManager mImManager;
	private boolean mRegistered = false;
	private ChatReceiver receiver;

	/**
	 * Keeps the manager it was built with. Calling attach after the receiver exists does not
	 * change the manager this receiver uses.
	 */
	private static class ChatReceiver extends BroadcastReceiver {
		ImAccountManager mImManager;
		public ChatReceiver(ImAccountManager imAccountManager) {
			mImManager = imAccountManager;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {

			if (ACTION_NEW_MESSAGE.equals(intent.getAction())) {
				String account = intent.getStringExtra(EXTRA_ACCOUNT);
				String message = intent.getStringExtra(EXTRA_MESSAGE);
				boolean success = false;
				if (mImManager != null) {
					success = mImManager.sendTextToUser(account, message);
					if (AppConstants.DEBUG) {
						Logger.log("chat manager sendMessage " + account + " - "
								+ message);
					}
				} else {
					Logger.debug("chat manager null for send !!!");
				}

				// A failed send triggers a new sign-in and a disconnected hint. Nothing is retried
				// when the manager is null.
				if (!success && mImManager != null) {
					mImManager.signIn();

					Logger.toast(ResourceIds.StringRes.im_hint_disconnected);

				}

			} else if (ACTION_NEW_CHAT.equals(intent.getAction())) {
				String account = intent.getStringExtra(EXTRA_ACCOUNT);
				if (mImManager != null) {
					mImManager.openSessionForUser(account);
				} else {
					Logger.debug("chat manager null for connect!!!");
				}

			}

		}

	}

	public static void sendNewChatBroadcast(String account) {
		Context context = AppContext.get();
		Intent intent = new Intent(ACTION_NEW_CHAT);
		intent.putExtra(EXTRA_ACCOUNT, account);
		context.sendBroadcast(intent);
	}

	/**
	 * The intent is limited to this app's package, so only receivers inside the app get the
	 * message text.
	 */
	public static void sendMessageBroadcast(String account, String message) {
		Context context = AppContext.get();
		Intent intent = new Intent(ACTION_NEW_MESSAGE);
		intent.putExtra(EXTRA_ACCOUNT, account);
		intent.putExtra(EXTRA_MESSAGE, message);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		if (AppConstants.DEBUG) {
			Logger.log("chat manager send " + account + " - "
					+ message);
		}
	}
	
	public ChatBroadcastManager(Context context, ImAccountManager imAccountManager) {
		mContext = context;
		mImManager = imAccountManager;
	}
	
	public void attach(Context context, ImAccountManager imAccountManage) {
		mContext = context;
		mImManager = imAccountManage;
	}
	
	/**
	 * The flag makes repeated calls do nothing. The receiver is created once and reused until
	 * unregister clears it.
	 */
	public void register() {
		if (!mRegistered) {

			IntentFilter intentFilter = new IntentFilter(ACTION_NEW_MESSAGE);
			intentFilter.addAction(ACTION_NEW_CHAT);
			if (receiver == null) {
				receiver = new ChatReceiver(mImManager);
			}
			// On API 33 and newer, the receiver is registered as not exported, so other apps
			// cannot deliver these actions.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				mContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				mContext.registerReceiver(receiver, intentFilter);
			}
			mRegistered = true;
		}
	}
	
	/**
	 * Any failure from unregisterReceiver is swallowed. The receiver and context are still
	 * cleared, so the next register builds a new receiver.
	 */
	public void unregister() {
		if (mRegistered && receiver != null) {
			mRegistered = false;
			try {
				mContext.unregisterReceiver(receiver);
			} catch (Exception ignored) {
			}
			receiver = null;
		}
		mContext = null;
	}
	
}
