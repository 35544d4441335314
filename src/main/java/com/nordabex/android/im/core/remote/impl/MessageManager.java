/*
 * Delivers chat message details to listeners in two ways: dispatchMessage calls every listener in
 * the static list directly, while broadcastMessage packs the same eleven values into an
 * app-private broadcast that each registered MessageReceiver unpacks for its own listener. The
 * listener list is static state shared by addListener, removeListener and dispatchMessage. A
 * MessageReceiver sees broadcasts only between register and unregister, which must use the same
 * context.
 */
package com.nordabex.android.im.core.remote.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.nordabex.android.common.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {

	/**
	 * Prefixing the action with the class name makes it specific to this class, and the same
	 * constant is used both to send and to filter.
	 */
	private static final String ACTION_MESSAGE = MessageManager.class.getName() + ".ACTION_MESSAGE";
	private static final String EXTRA_BODY     = "extra_body";
	private static final String EXTRA_CONTACT  = "extra_contact";
	private static final String EXTRA_TIME     = "extra_time";
	private static final String EXTRA_CONTACT_ID= "extra_contact_id";
	private static final String EXTRA_TYPE     = "extra_type";
	private static final String EXTRA_INCOMING = "extra_incoming";
	private static final String EXTRA_IS_GROUP = "extra_is_group";
	private static final String EXTRA_DO_MODIFY= "extra_do_modify";
	private static final String EXTRA_NICK_NAME= "extra_nick_name";
	private static final String EXTRA_GROUP_NAME= "extra_group_name";
	private static final String EXTRA_POSITION = "extra_position";

	/**
	 * A listener added twice is called twice per dispatch, and remove drops only its first
	 * occurrence.
	 */
	private static final List<MessageListener> sListeners = new ArrayList<MessageListener>();
	
	static void addListener(MessageListener listener){
		sListeners.add(listener);
	}
	
	static void removeListener(MessageListener listener){
		sListeners.remove(listener);
	}
	
	/**
	 * Values travel only as intent extras, so the receiver can read them only after its
	 * registration.
	 */
	public static void broadcastMessage(boolean incoming, long contactId, boolean isGroup, String contact, String body, long time, int type, int doModify, String nickName, String groupName, int position){
		Context context = AppContext.getContext();
		Intent intent = new Intent(ACTION_MESSAGE);
		// Limiting the intent to this app's own package keeps other apps' receivers from getting
		// message contents.
		intent.setPackage(context.getPackageName());
		intent.putExtra(EXTRA_CONTACT_ID, contactId);
		intent.putExtra(EXTRA_CONTACT, contact);
		intent.putExtra(EXTRA_BODY, body);
		intent.putExtra(EXTRA_TIME, time);
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_INCOMING, incoming);
		intent.putExtra(EXTRA_IS_GROUP, isGroup);
		intent.putExtra(EXTRA_DO_MODIFY, doModify);
		intent.putExtra(EXTRA_NICK_NAME, nickName);
		intent.putExtra(EXTRA_GROUP_NAME, groupName);
		intent.putExtra(EXTRA_POSITION, position);
		context.sendBroadcast(intent);
	}
	
	/**
	 * Listeners must not add or remove listeners from inside onMessage, because the for-each
	 * iterator over the ArrayList would then throw ConcurrentModificationException.
	 */
	public static void dispatchMessage(boolean incoming, long contactId, boolean isGroup, String contact, String body, long time, int type, int doModify, String nickName, String groupName, int position){
		for(MessageListener l:sListeners){
			l.onMessage(incoming, contactId, isGroup, contact, body, time, type, doModify, nickName, groupName, position);
		}
	}
	
	public interface MessageListener {
		public void onMessage(boolean incoming, long contactId, boolean isGroup, String contact, String body, long time, int type, int doModify, String nickName, String groupName, int position);
		public void onEvent(String event, int type, long time);
	}
	
	/**
	 * Each receiver forwards to the single listener fixed at construction.
	 */
	public static class MessageReceiver extends BroadcastReceiver {

		private MessageListener listener;
		
		public MessageReceiver(MessageListener listener){
			this.listener = listener;
		}
		
		public void register(Context context){
			// From API 33, RECEIVER_NOT_EXPORTED stops other apps from delivering this action to
			// the receiver; earlier versions use the two-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(this, new IntentFilter(ACTION_MESSAGE), Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(this, new IntentFilter(ACTION_MESSAGE));
			}
		}
		
		public void unregister(Context context){
			// Android throws IllegalArgumentException if this receiver is not currently registered
			// with the context.
			context.unregisterReceiver(this);
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_MESSAGE.equals(intent.getAction())){
				long   contactId = intent.getLongExtra(EXTRA_CONTACT_ID, 0);
				String contact   = intent.getStringExtra(EXTRA_CONTACT);
				String body      = intent.getStringExtra(EXTRA_BODY);
				long   time      = intent.getLongExtra(EXTRA_TIME, 0);
				int    type      = intent.getIntExtra(EXTRA_TYPE, 0);
				// Missing extras fall back to defaults: incoming becomes true, isGroup false, and
				// every number 0.
				boolean incoming = intent.getBooleanExtra(EXTRA_INCOMING, true);
				boolean isGroup  = intent.getBooleanExtra(EXTRA_IS_GROUP, false);
				int    doModify  = intent.getIntExtra(EXTRA_DO_MODIFY, 0);
				String nickName  = intent.getStringExtra(EXTRA_NICK_NAME);
				String groupName = intent.getStringExtra(EXTRA_GROUP_NAME);
				int    position  = intent.getIntExtra(EXTRA_POSITION, 0);
				// Null nick and group names become "" so listeners never get null for them, while
				// contact and body pass through unchanged.
				listener.onMessage(incoming, contactId, isGroup, contact, body, time, type, doModify,
						nickName == null ? "" : nickName, groupName == null ? "" : groupName, position);
			}
		}
		
	}
}
