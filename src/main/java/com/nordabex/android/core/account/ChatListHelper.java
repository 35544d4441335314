/*
 * Builds and renders the chat contact list for one account configuration. ChatListLoader ignores
 * the response text and assembles the list from chatUser: a system entry, then a customer-service
 * entry, then assistants. Each entry is filled with its latest message body and date from the
 * message provider. getView binds these AuthToken items to ChatItemView rows, and removeAccountAt
 * drops a contact from the reminder store.
 */
package com.nordabex.android.core.account;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.json.AbstractJsonParser;
import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.prefs.AuthToken;
import com.nordabex.android.core.prefs.BaseConfig;
import com.nordabex.android.core.prefs.Reminder;
import com.nordabex.android.core.prefs.UserProfile;
import com.nordabex.android.core.ui.view.ChatItemView;
import com.nordabex.android.download.ImageLoader;
import com.nordabex.android.download.Logger;
import com.nordabex.android.im.provider.MessageProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public final class ChatListHelper {
	
	private Context context;
	private ImageLoader imageLoader;
	private int position;
	private boolean isAssistantMode = false;
	
	private BaseConfig chatUser;
	
	public ChatListHelper(Context context, BaseConfig account) {
		this.context = context;
		chatUser = account;
		imageLoader = new ImageLoader(this.context);
	}
	
	public ChatListHelper(Context context, BaseConfig account, boolean forAssistant) {
		this(context, account);
		isAssistantMode = true;
	}
	
	class ChatListLoader extends AbstractJsonParser<AuthToken> {

		@Override
		public List<AuthToken> parseList(String response) throws JSONException {
			final List<AuthToken> list = new ArrayList<AuthToken>();
			// Read once per parse, so setChatUser affects only later parses.
			final BaseConfig account = chatUser;
			
			// The system and customer-service entries are always the first two items, whether or
			// not any message rows exist for them.
			final AuthToken sysUser = new AuthToken();
			sysUser.setKey(account.getSysId());
			sysUser.setRefreshToken(account.getSysNick());
			sysUser.setAccessToken(account.getSysFace());
			list.add(sysUser);
			
			final AuthToken csUser = new AuthToken();
			csUser.setValid(true);
			csUser.setKey(account.getCsId());
			csUser.setRefreshToken(account.getCsNick());
			csUser.setAccessToken(account.getCsFace());
			list.add(csUser);
			
			final Set<String> accounts = new HashSet<String>();
			// assistants come either from the assistant list or from the single assistant id
			final boolean filterAssistant = !TextUtils.isEmpty(account.getAssistantList());
			final boolean showAssistant = filterAssistant || !TextUtils.isEmpty(account.getAssistantId());
			
			final String chatServer = account.getChatXmpp();
			final String DEFAULT_XMPP_PORT = "5222";
			
			// A value such as "chat.host:5223" splits into host "chat.host" and port "5223".
			// Without a colon, or with a colon at index 0, the whole string is the host and the
			// port is 5222.
			final int split = chatServer.indexOf(":");
			String host = chatServer;
			String port = DEFAULT_XMPP_PORT;
			if (split > 0) {
				host = chatServer.substring(0, split);
				port = chatServer.substring(split + 1);
			}
			
			long providerId = com.edmodo.cropper.a.a_2.b_17(host, port);
			final ContentResolver contentResolver = com.nordabex.android.common.util.AppContext.getContext().getContentResolver();
			final Cursor cursor = contentResolver.query(MessageProvider.CONTENT_URI,
					null,
					"provider=?",
					new String[] { String.valueOf(providerId) }, null);
			
			final String sysId = account.getSysId();
			final String csId = account.getCsId();
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					String uid;
					do {
						uid = cursor.getString(cursor.getColumnIndex("nickname"));
						
						// Rows for the system and customer-service ids only update those two fixed
						// entries and are never treated as assistants.
						if (uid.equals(sysId)) {
							sysUser.setUid(cursor.getString(cursor.getColumnIndex("body")));
							sysUser.setExpiry(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
							continue;
						} else if (uid.equals(csId)) {
							csUser.setUid(cursor.getString(cursor.getColumnIndex("body")));
							csUser.setExpiry(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
							continue;
						}
						
						// With an assistant list, membership is a substring test on the list
						// string. Otherwise only the single assistant id matches.
						if (showAssistant && (filterAssistant ? account.getAssistantList().contains(uid) : uid.equals(account.getAssistantId()))) {
							AuthToken user = new AuthToken();
							user.setKey(uid);
	
							UserProfile profile = new UserProfile(uid);
							// An assistant is added from the cursor only once, and only when its
							// profile has a nickname. Debug builds append the row's username to
							// the name.
							if (!TextUtils.isEmpty(profile.getNickName()) && !accounts.contains(uid)) {
								accounts.add(uid);
								if (AppConstants.DEBUG) {
									user.setRefreshToken(profile.getNickName() + " " + cursor.getString(cursor.getColumnIndex("username")));
								} else {
									user.setRefreshToken(profile.getNickName());
								}
								user.setAccessToken(profile.getAvatarUrl());
								user.setUid(cursor.getString(cursor.getColumnIndex("body")));
								user.setExpiry(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
								list.add(user);
							}
						}
					} while (cursor.moveToNext());
				}
			}
			Logger.closeCursor(cursor);
			
			if (showAssistant) {
				// Listed assistants that no message row already added are appended without a
				// message body or date.
				if (filterAssistant) {
					BaseConfig.parseAssistantList(account.getAssistantList(), new BaseConfig.AssistantCallback() {
						@Override
						public void onAssistant(String id, String nick, String face) {
							if (!accounts.contains(id)) {
								AuthToken user = new AuthToken();
								user.setKey(id);
								user.setRefreshToken(nick);
								user.setAccessToken(face);
								list.add(user);
							}
						}
					});
				} else if (accounts.size() == 0) {
					AuthToken user = new AuthToken();
					user.setKey(account.getAssistantId());
					user.setRefreshToken(account.getAssistantNick());
					user.setAccessToken(account.getAssistantFace());
				    list.add(user);
				}
			}
			
			return list;
		}
		
	};
	
	public final void setPosition(int pos) {
		position = pos;
	}
	
	public void setChatUser(BaseConfig user) {
		chatUser = user;
	}
	
	public final JsonParser<AuthToken> newLoader() {
		return new ChatListLoader();
	}
	
	public static AuthToken removeAccountAt(final AdapterView<?> adapterView, int position) {
		final AuthToken item = (AuthToken)adapterView.getItemAtPosition(position);
		final Reminder reminder = new Reminder();
		// The reminder is saved only when the account was actually removed.
		if (reminder.removeMineMessageAccount(item.getKey())) {
			reminder.saveAndRemind();
		}
		return item;
	}
	
	public final View getView(int position, AuthToken data, View convertView) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(com.alipay.sdk.h.a_2.c, null);
		}
		// set background
		if (!isAssistantMode) {
			// Only list mode styles the row background, using the helper's position and the row
			// position.
			com.edmodo.cropper.a.a_2.a_40(view, this.position, position);
		}
		
		// The inflated layout root must be a ChatItemView for this cast to succeed.
		ChatItemView itemView = (ChatItemView) view;
		itemView.bind(data, imageLoader);
		return itemView;
	}
}
