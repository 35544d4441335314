package com.nordabex.android.im.core.remote.impl;

import android.os.RemoteException;

import com.nordabex.android.im.core.ChatManager;
import com.nordabex.android.im.core.ChatSession;
import com.nordabex.android.im.core.ImException;
import com.nordabex.android.im.core.remote.IChatSession;
import com.nordabex.android.im.core.remote.IChatSessionManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.im.api.Address;

/** Serves the chats and rooms of one connection over the binder, one adapter per peer or room. */
public class ChatSessionManagerAdapter extends IChatSessionManager.Stub {
	private final ImConnectionAdapter connection;
	private final Map<String, ChatSessionAdapter> sessions = new ConcurrentHashMap<String, ChatSessionAdapter>();

	ChatSessionManagerAdapter(ImConnectionAdapter connection) {
		this.connection = connection;
		connection.getConnection().getChatManager().setListener(new ChatManager.Listener() {
			@Override
			public void onChatCreated(ChatSession session) {
				adapt(session);
			}
		});
	}

	private synchronized ChatSessionAdapter adapt(ChatSession session) {
		String key = session.getPeer().getKey();
		ChatSessionAdapter adapter = sessions.get(key);
		if (adapter == null) {
			adapter = new ChatSessionAdapter(session, connection);
			sessions.put(key, adapter);
		}
		return adapter;
	}

	void remove(ChatSessionAdapter adapter) {
		sessions.remove(adapter.getSession().getPeer().getKey());
	}

	@Override
	public IChatSession getSession(Address address) {
		return sessions.get(address.getKey());
	}

	@Override
	public IChatSession createSession(Address room, String nickname) throws RemoteException {
		try {
			return adapt(connection.getConnection().getGroupManager().joinGroup(room, nickname));
		} catch (ImException e) {
			throw new RemoteException(e.getMessage());
		}
	}

	@Override
	public IChatSession openSessionWithFlag(Address peer, boolean keep) throws RemoteException {
		try {
			return adapt(connection.getConnection().getChatManager().openChat(peer));
		} catch (ImException e) {
			throw new RemoteException(e.getMessage());
		}
	}
}
