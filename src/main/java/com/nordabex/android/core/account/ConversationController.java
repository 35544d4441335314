/*
 * Runs a conversation screen for one contact. The contact id is resolved from the name and domain,
 * and history rows are read from the message content provider. Newly inserted messages are matched
 * against that id and handed through a Handler to the abstract host, which also supplies views and
 * does the sending. Call bindViews before focusInput or any click, and pair registerReceiver with
 * unregisterReceiver.
 */
package com.nordabex.android.core.account;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.json.AbstractJsonParser;
import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.prefs.SessionToken;
import com.nordabex.android.core.ui.view.MessageItemView;
import com.nordabex.android.download.Logger;
import com.nordabex.android.im.provider.DrawDataUris;
import com.nordabex.android.im.core.remote.impl.MessageManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public final class ConversationController implements View.OnClickListener {

	/**
	 * Builds history items from the content provider rather than from the response text it is
	 * given. The contact id is fixed when the loader is created.
	 */
	static final class HistoryLoader extends AbstractJsonParser<SessionToken> {
		private long contactId;

		public HistoryLoader(long contactId) {
			this.contactId = contactId;
		}

		@Override
		public List<SessionToken> parseList(String response) throws JSONException {
			List<SessionToken> list = new ArrayList<SessionToken>();
			// A non-positive id means the contact is unknown, so an empty list is returned without
			// querying.
			if (contactId > 0) {
				final Uri uri = DrawDataUris.getMessagesUri(contactId);
				final Cursor cursor = com.nordabex.android.common.util.AppContext.getContext().getContentResolver().query(uri, null, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						final SessionToken item = new SessionToken();
						// Row mapping: body becomes the key and the last path segment of nickname
						// becomes the access token. The date column, in milliseconds, becomes the
						// expiry, and type 0 marks the item valid.
						item.setKey(cursor.getString(cursor.getColumnIndex("body")));
						item.setAccessToken(extractFileName(cursor.getString(cursor.getColumnIndex("nickname"))));
						item.setExpiry(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
						item.setValid(cursor.getInt(cursor.getColumnIndex("type")) == 0);
						list.add(item);
					} while (cursor.moveToNext());
				}
				Logger.closeCursor(cursor);
			}
			return list;
		}

	}

	/**
	 * Callbacks the controller needs: receive new items, report the last shown item, resolve views
	 * by id, and send. Sending defaults to MessageSender.
	 */
	public static abstract class ConversationHost {
		public abstract void onItemReceived(SessionToken item);

		public abstract SessionToken getLastItem();

		public void sendText(String contact, String text) {
			MessageSender.sendText(contact, text);
		}

		public void sendDraft(String contact) {
			MessageSender.sendDraft(contact);
		}

		public abstract View createItemView(int id);

	}

	private MessageManager.MessageReceiver receiver;
	private Context context;
	private String contactName;
	private String title;
	private long contactId;
	private ConversationHost host;
	private boolean sent = false;
	private boolean sendEnabled;
	private int hintResId;
	private String domain;
	private boolean dirty = false;
	/**
	 * Applies three steps to each inserted message. If our id is unknown and the contact text
	 * contains our name, it adopts the message's id; if the id is still unknown, it resolves it
	 * again from name and domain. Finally it accepts only messages whose id equals ours.
	 */
	private MessageManager.OnMessageInsertedListener insertListener = new MessageManager.OnMessageInsertedListener() {

		@Override
		public final void onInsertMessageInDb(long contactId, String contact, String body, long timestamp, int type) {
			if (ConversationController.this.contactId <= 0 && !TextUtils.isEmpty(contact) && contact.contains(contactName)) {
				ConversationController.this.contactId = contactId;
			}
			if (ConversationController.this.contactId <= 0 && contactId > 0) {
				if (AppConstants.DEBUG) {
					Logger.debug("conversation onInsertMessageInDb: try before contactId=" + contactId);
				}
				ConversationController.this.contactId = com.edmodo.cropper.a.a_2.a_41(contactName, domain);
				if (AppConstants.DEBUG) {
					Logger.debug("conversation onInsertMessageInDb: try after mContactId=" + ConversationController.this.contactId);
				}
			}
			if (ConversationController.this.contactId == contactId) {
				if (AppConstants.DEBUG) {
					Logger.debug("conversation onInsertMessageInDb: " + contact + " - " + body);
				}
				final SessionToken item = new SessionToken();
				item.setKey(body);
				item.setAccessToken(extractFileName(contact));
				item.setExpiry(new Date(timestamp));
				item.setValid(type == 0);
				final SessionToken last = host.getLastItem();
				if (last != null) {
					// link the new item to the last one
					item.setAccessToken(last.getExpiry());
				}
				// Posting through the handler makes host.onItemReceived run on the handler's
				// looper thread, not on the thread delivering the insert.
				handler.obtainMessage(0, item).sendToTarget();
			} else {
				if (AppConstants.DEBUG) {
					Logger.debug("conversation onInsertMessageInDb error or ignore: mContactId=" + ConversationController.this.contactId + " contactId=" + contactId + " contact="
							+ contact + " - " + body);
				}
			}
		}
	};

	private Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			host.onItemReceived((SessionToken) msg.obj);
		}
	};

	private EditText inputView;

	public ConversationController(Context context, String contactName, String pageTitle, String domain, boolean sendEnabled, int hintResId, ConversationHost host) {
		this.context = context;
		this.contactName = contactName;
		this.title = pageTitle;
		this.domain = domain;
		// The id may be zero or negative when the contact has none yet; the insert listener then
		// tries to learn it later.
		this.contactId = com.edmodo.cropper.a.a_2.a_41(this.contactName, domain);
		this.sendEnabled = sendEnabled;
		this.hintResId = hintResId;
		this.host = host;
	}

	public void bindViews() {
		inputView = (EditText) host.createItemView(com.alipay.sdk.g.b_2.e);
		host.createItemView(com.alipay.sdk.g.b_2.a).setOnClickListener(this);
		if (!sendEnabled) {
			host.createItemView(com.alipay.sdk.g.b_2.h).setVisibility(View.GONE);
		}
		if (hintResId != -1) {
			inputView.setHint(hintResId);
		}
	}

	public void focusInput() {
		inputView.requestFocus();
	}

	public void markDirty(boolean force) {
		dirty = true;
	}

	@Override
	public void onClick(View view) {
		// Only the send view reacts. Empty text is ignored; otherwise the box is cleared before
		// the text is sent, and sent is set even when there is no host.
		if (view.getId() == com.alipay.sdk.g.b_2.a) {
			final String text = inputView.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				inputView.getText().clear();
				if (host != null) {
					host.sendText(contactName, text);
				}
				sent = true;
			}
		}
	}

	public JsonParser<SessionToken> createHistoryLoader() {
		return new HistoryLoader(contactId);
	}

	public View getView(int position, SessionToken item, View view) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(com.alipay.sdk.h.a_2.d, null);
		}
		((MessageItemView) view).bind(item, position, dirty);
		return view;
	}

	public CharSequence getTitle() {
		return String.format(context.getString(com.edmodo.cropper.cropwindow.a.b_2.o), title);
	}

	/**
	 * Keeps the text after the last slash: "x/y/bob" gives "bob". Text with no slash is returned
	 * whole because lastIndexOf yields -1, and null or empty text gives null.
	 */
	private static String extractFileName(String contact) {
		return TextUtils.isEmpty(contact) ? null : contact.substring(contact.lastIndexOf("/") + 1);
	}

	/**
	 * Chains each item's access token to the expiry of the item before it, and the first item
	 * links to the last element of last when that list is non-empty. For last [Z] and items [A, B,
	 * C], A gets Z's expiry, B gets A's and C gets B's.
	 */
	public static void linkMessages(List<SessionToken> last, List<SessionToken> items) {
		if (items != null && items.size() > 0) {
			SessionToken prev = items.get(0);
			if (last != null && last.size() > 0) {
				prev.setAccessToken(last.get(last.size() - 1).getExpiry());
			}
			for (int i = 1; i < items.size(); i++) {
				SessionToken item = items.get(i);
				item.setAccessToken(prev.getExpiry());
				prev = item;
			}
		}
	}

	public void registerReceiver() {
		// The receiver is created once and reused across registrations. Each call also asks the
		// host to send the draft for this contact.
		if (receiver == null) {
			receiver = new MessageManager.MessageReceiver(insertListener);
		}
		receiver.register(context);
		if (host != null) {
			host.sendDraft(contactName);
		}
	}

	public void unregisterReceiver() {
		context.unregisterReceiver(receiver);
	}

	public boolean isSent() {
		return sent;
	}

	public boolean isSendEnabled() {
		return sendEnabled;
	}

}
