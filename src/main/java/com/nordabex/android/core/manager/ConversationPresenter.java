/*
 * Presenter for a one-to-one chat screen. It wires the input field and send button found through
 * the callback. Outgoing text goes out as a broadcast. Stored history is loaded from the IM
 * content provider by contact id. Live messages arrive on a listener, are filtered to this
 * contact, and are handed to the callback through a handler. The contact id may be unknown (zero
 * or less) at construction and is filled in once a matching message arrives.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.im.ProviderIds;
import app.im.ResourceIds;
import app.json.parser.BaseParser;
import app.json.parser.Parser;
import provider.ImContract;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.ConversationMessage;
import com.nordabex.android.core.ui.view.MessageItemView;
import com.nordabex.android.im.core.remote.impl.MessageManager;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.StatsReporter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class ConversationPresenter implements View.OnClickListener {

	private Context mContext;
	private String mUserName;
	private String title;
	private String channel;
	private long contactId;

	private EditText inputView;
	private boolean sent = false;
	private boolean showNickname = false;

	private boolean sendEnabled;

	private int hintResId;
	private ConversationCallback mCallback;
	private MessageManager.MessageReceiver messageReceiver;

	/**
	 * The host screen supplies views, the last shown message, and delivery of incoming messages.
	 * By default, sending and opening a chat go through ChatBroadcastManager broadcasts.
	 */
	public static abstract class ConversationCallback {

		public abstract ConversationMessage getLastMessage();

		public abstract View findViewById(int id);

		public void sendMessage(String username, String message) {
			ChatBroadcastManager.sendMessageBroadcast(username, message);
		}

		public abstract void onMessageReceived(ConversationMessage message);

		public void notifyNewChat(String username) {

			ChatBroadcastManager.sendNewChatBroadcast(username);

		}

	}

	public ConversationPresenter(Context context, String username,
			String title, String channel, boolean sendEnabled, int hintResId,
			ConversationCallback callback) {

		mContext = context;
		mUserName = username;
		this.title = title;
		this.channel = channel;
		// Can resolve to zero or less when the conversation does not exist yet. The message
		// listener retries the lookup later.
		contactId = ProviderIds.resolveContactId(mUserName, this.channel);

		this.sendEnabled = sendEnabled;

		this.hintResId = hintResId;

		mCallback = callback;
	}

	/**
	 * Must run before focusInput or any click, because it looks up inputView. A hint id of -1
	 * keeps the layout's own hint.
	 */
	public void onCreate() {

		inputView = (EditText) mCallback.findViewById(ResourceIds.IdRes.input);

		mCallback.findViewById(ResourceIds.IdRes.btn_send).setOnClickListener(this);

		if (!sendEnabled) {
			mCallback.findViewById(ResourceIds.IdRes.send_container).setVisibility(View.GONE);
		}

		if (hintResId != -1) {
			inputView.setHint(hintResId);
		}

	}

	public void focusInput() {
		inputView.requestFocus();
	}

	public void setShowNickname(boolean showNickname) {
		this.showNickname = showNickname;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.IdRes.btn_send) {

			StatsReporter.getInstance().reportWhiteboardButton("发送消息");

			// Empty input sends nothing and leaves the sent flag as it was. Non-empty text clears
			// the field before it is sent.
			String message = inputView.getText().toString();
			if (!TextUtils.isEmpty(message)) {
				inputView.getText().clear();

				if (mCallback != null) {
					mCallback.sendMessage(mUserName, message);
				}
				sent = true;
			}

		}

	}

	/**
	 * The provider keeps the contact id current at this moment. An id resolved later is not seen
	 * by an already created provider.
	 */
	public Parser<ConversationMessage> createModelProvider() {
		return new MessageHistoryProvider(contactId);
	}

	public View getView(int position, ConversationMessage model, View convertView,
			ViewGroup parent) {
		MessageItemView itemView = (MessageItemView) convertView;
		if (itemView == null) {
			itemView = (MessageItemView) LayoutInflater.from(mContext).inflate(
					ResourceIds.LayoutRes.item_message, null);
		}

		itemView.bind(model, position, showNickname);

		return itemView;
	}

	public CharSequence getTitle() {

		return String.format(
				mContext.getString(ResourceIds.StringRes.dialog_conversation_title), title);

	}

	private static class MessageHistoryProvider extends BaseParser<ConversationMessage> {

		private long contactId;

		public MessageHistoryProvider(long contactId) {
			this.contactId = contactId;
		}

		// messages are read from the local provider, the json argument is not used
		@Override
		public List<ConversationMessage> parseList(String json) throws JSONException {

			List<ConversationMessage> result = new ArrayList<ConversationMessage>();

			// An unresolved contact id gives an empty list without any query.
			if (contactId > 0) {

				Uri uri = ImContract.Messages
						.getContentUriByContact(contactId);
				Cursor cursor = AppContext
						.get().getContentResolver()
						.query(uri, null, null, null, null);

				if (cursor != null && cursor.moveToFirst()) {

					do {

						result.add(cursorToMessage(cursor));

					} while (cursor.moveToNext());

				}

				Logger.closeCursor(cursor);

			}

			return result;
		}

	}

	/**
	 * A type of 0 marks a message this user sent, the same rule the live listener applies to
	 * transportType.
	 */
	private static ConversationMessage cursorToMessage(Cursor cursor) {

		ConversationMessage message = new ConversationMessage();
		message.setContent(cursor.getString(cursor
				.getColumnIndex("body")));
		message.setSender(extractNickname(cursor.getString(cursor
				.getColumnIndex("nickname"))));
		message.setDate(new Date(cursor.getLong(cursor
				.getColumnIndex("date"))));
		message.setSent(cursor.getInt(cursor
				.getColumnIndex("type")) == 0);

		return message;
	}

	/**
	 * Keeps the text after the last slash, so "a/b/c" gives "c". Text without a slash is returned
	 * whole. Null or empty input gives null.
	 */
	private static String extractNickname(String nickname) {
		if (TextUtils.isEmpty(nickname)) {
			return null;
		}

		return nickname.substring(nickname.lastIndexOf("/") + 1);
	}

	/**
	 * Sets each new message's end date to the date of the message before it. For example, with old
	 * messages ending at D0 and new messages A, B, C: A gets D0, B gets A's date, C gets B's date.
	 */
	public void linkDates(List<ConversationMessage> olds, List<ConversationMessage> news) {

		if (news != null && news.size() > 0) {
			ConversationMessage prev = news.get(0);
			if (olds != null && olds.size() > 0) {
				prev.setEndDate(olds.get(olds.size() - 1).getDate());
			}
			for (int i = 1; i < news.size(); i++) {
				ConversationMessage curr = news.get(i);
				curr.setEndDate(prev.getDate());
				prev = curr;
			}

		}

	}

	private MessageManager.MessageListener messageListener = new MessageManager.MessageListener() {

		@Override
		public void onMessage(boolean success, long contactId,
				boolean isOutgoing, String accountName, String body, long date,
				int transportType, int flags, String messageId,
				String sessionId, int threadId) {

			// First chance: take the event's id when the account name contains this user name.
			if (ConversationPresenter.this.contactId <= 0
					&& !TextUtils.isEmpty(accountName)
					&& accountName.contains(mUserName)) {
				ConversationPresenter.this.contactId = contactId;
			}

			// Second chance: look the id up again from the provider once any valid id appears.
			if (ConversationPresenter.this.contactId <= 0 && contactId > 0) {
				// this makes sure mContactId is right after conversation
				// creation.

				if (AppConstants.DEBUG) {
					Logger.debug("conversation onInsertMessageInDb: try before contactId="
							+ contactId);
				}

				ConversationPresenter.this.contactId = ProviderIds
						.resolveContactId(mUserName, channel);

				if (AppConstants.DEBUG) {
					Logger.debug("conversation onInsertMessageInDb: try after mContactId="
							+ ConversationPresenter.this.contactId);
				}
			}

			if (ConversationPresenter.this.contactId == contactId) {

				if (AppConstants.DEBUG) {
					Logger.debug("conversation onInsertMessageInDb: "
							+ accountName + " - " + body);
				}

				ConversationMessage message = new ConversationMessage();
				message.setContent(body);
				message.setSender(extractNickname(accountName));
				message.setDate(new Date(date));
				message.setSent(transportType == 0);

				// The end date comes from the last message shown, which links the new message to
				// the list the same way linkDates does.
				ConversationMessage last = mCallback.getLastMessage();
				if (last != null) {
					message.setEndDate(last.getDate());
				}

				// Delivery goes through the handler, so the callback runs on the looper thread
				// that created this presenter.
				Message obm = mHandler.obtainMessage(0, message);
				obm.sendToTarget();
			} else {
				if (AppConstants.DEBUG) {
					Logger.debug("conversation onInsertMessageInDb error or ignore: mContactId="
							+ ConversationPresenter.this.contactId
							+ " contactId=" + contactId + " contact=" + accountName + " - " + body);
				}
			}

		}

		@Override
		public void onEvent(String address, int contactId, long sessionId) {
		}

	};

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message inputMsg) {

			ConversationMessage msg = (ConversationMessage) inputMsg.obj;

			mCallback.onMessageReceived(msg);

		}

	};

	/**
	 * Each call registers the receiver again and asks for the chat session to be opened.
	 * unregister must only follow a register, because it needs messageReceiver.
	 */
	public void register() {
		if (messageReceiver == null) {
			messageReceiver = new MessageManager.MessageReceiver(messageListener);
		}
		messageReceiver.register(mContext);
		if (mCallback != null) {
			mCallback.notifyNewChat(mUserName);
		}
	}

	public void unregister() {
		messageReceiver.unregister(mContext);
	}

	public boolean isSent() {
		return sent;
	}

	public boolean isSendEnabled() {
		return sendEnabled;
	}

}
