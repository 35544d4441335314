package com.nordabex.android.im.core;

import app.im.api.Address;

/** Opens one-to-one chats on a connection; a chat a peer starts is handed to the listener. */
public abstract class ChatManager {

	public interface Listener {
		void onChatCreated(ChatSession session);
	}

	private Listener listener;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/** A peer started a chat. */
	public void notifyChatCreated(ChatSession session) {
		if (listener != null) {
			listener.onChatCreated(session);
		}
	}

	public abstract ChatSession openChat(Address peer) throws ImException;
}
