package com.nordabex.android.im.core.remote.impl;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.im.core.ChatEventListener;
import com.nordabex.android.im.core.ChatSession;
import com.nordabex.android.im.core.ContactListener;
import com.nordabex.android.im.core.ImException;
import com.nordabex.android.im.core.remote.IChatListener;
import com.nordabex.android.im.core.remote.IChatSession;

import provider.ImContract;

/**
 * Serves one ChatSession over the binder: every message in or out is stored in the IM store under
 * the session's contact row (its thread), then handed to the registered IChatListeners; messages
 * of one-to-one chats are also broadcast through MessageManager.
 */
public class ChatSessionAdapter extends IChatSession.Stub {
	private final ChatSession session;
	private final ImConnectionAdapter connection;
	private final RemoteCallbackList<IChatListener> listeners = new RemoteCallbackList<IChatListener>();
	private final ContentResolver resolver;
	private final long contactId;

	interface Call {
		void call(IChatListener l) throws RemoteException;
	}

	ChatSessionAdapter(ChatSession session, ImConnectionAdapter connection) {
		this.session = session;
		this.connection = connection;
		resolver = connection.getContext().getContentResolver();
		contactId = contactRow();
		session.addListener(new ChatEventListener() {
			@Override
			public boolean onMessageReceived(final Message message) {
				store(message, true);
				broadcast(new Call() {
					public void call(IChatListener l) throws RemoteException {
						l.onMessage(ChatSessionAdapter.this, message);
					}
				});
				return true;
			}

			@Override
			public void onCommand(final Command command) {
				broadcast(new Call() {
					public void call(IChatListener l) throws RemoteException {
						l.onCommand(ChatSessionAdapter.this, command);
					}
				});
			}

			@Override
			public void onSessionOpened(String sessionId) {
			}

			@Override
			public void onSessionClosed(String sessionId) {
				broadcast(new Call() {
					public void call(IChatListener l) throws RemoteException {
						l.onSessionClosed(ChatSessionAdapter.this);
					}
				});
			}
		});
		session.addContactListener(new ContactListener() {
			@Override
			public void onContactChanged(Contact contact) {
			}

			@Override
			public void onContactEvent(ChatSession s, final Contact contact) {
				broadcast(new Call() {
					public void call(IChatListener l) throws RemoteException {
						if (contact.getPresence().isOnline()) {
							l.onContactUpdated(ChatSessionAdapter.this, contact);
						} else {
							l.onContactRemoved(ChatSessionAdapter.this, contact);
						}
					}
				});
			}
		});
	}

	/** The id of the session's contact row, made on first use. */
	private long contactRow() {
		String username = session.getPeer().getKey();
		Cursor c = resolver.query(ImContract.Contacts.CONTENT_URI, new String[]{"_id"}, "username=? AND provider=?",
				new String[]{username, Long.toString(connection.getProviderId())}, null);
		try {
			if (c != null && c.moveToFirst()) {
				return c.getLong(0);
			}
		} finally {
			if (c != null) c.close();
		}
		ContentValues v = new ContentValues();
		v.put("username", username);
		v.put("nickname", session.getPeer().getUser());
		v.put("provider", connection.getProviderId());
		v.put("account", connection.getAccountId());
		v.put("type", session.isGroup() ? 1 : 0);
		return ContentUris.parseId(resolver.insert(ImContract.Contacts.CONTENT_URI, v));
	}

	/** Rooms name the sender by its nickname (the resource), chats by its user name. */
	private void store(Message message, boolean incoming) {
		String from = message.getFrom() != null ? message.getFrom().getAddress() : connection.getUserAddress();
		String nickname = session.isGroup() ? message.getFrom().getResource() : new app.im.api.Address(from).getUser();
		long date = message.getDate() != null ? message.getDate().getTime() : System.currentTimeMillis();
		ContentValues v = new ContentValues();
		v.put("thread_id", contactId);
		v.put("provider", connection.getProviderId());
		v.put("account", connection.getAccountId());
		v.put("username", session.getPeer().getKey());
		v.put("nickname", nickname);
		v.put("body", message.getBody());
		v.put("date", date);
		v.put("type", incoming ? 1 : 0);
		v.put("packet_id", message.getID());
		v.put("is_muc", session.isGroup() ? 1 : 0);
		resolver.insert(ImContract.Messages.CONTENT_URI, v);
		if (!session.isGroup()) {
			MessageManager.broadcastMessage(incoming, contactId, false, session.getPeer().getKey(), message.getBody(), date,
					incoming ? 1 : 0, 0, nickname, "", 0);
		}
	}

	private synchronized void broadcast(Call call) {
		int n = listeners.beginBroadcast();
		try {
			for (int i = 0; i < n; i++) {
				try {
					call.call(listeners.getBroadcastItem(i));
				} catch (RemoteException e) {
					// a dead listener is dropped by the list
				}
			}
		} finally {
			listeners.finishBroadcast();
		}
	}

	@Override
	public String getName() {
		return session.getPeer().getUser();
	}

	@Override
	public boolean isGroup() {
		return session.isGroup();
	}

	@Override
	public void inviteParticipant(String text, int type) throws RemoteException {
		try {
			session.sendMessage(text);
		} catch (ImException e) {
			throw new RemoteException(e.getMessage());
		}
		if (!session.isGroup()) {
			// rooms echo what is sent, and the echo is stored as it comes back
			Message sent = new Message(text);
			sent.setFrom(new app.im.api.Address(connection.getUserAddress()));
			sent.setDate(new java.util.Date());
			store(sent, false);
		}
	}

	@Override
	public void sendCommand(Command command) throws RemoteException {
		try {
			session.sendCommand(command);
		} catch (ImException e) {
			throw new RemoteException(e.getMessage());
		}
	}

	@Override
	public void registerChatListener(IChatListener listener) {
		listeners.register(listener);
	}

	@Override
	public void unregisterChatListener(IChatListener listener) {
		listeners.unregister(listener);
	}

	@Override
	public void closeSession() {
		connection.getSessionManager().remove(this);
		session.close();
	}

	ChatSession getSession() {
		return session;
	}
}
