package com.nordabex.android.im.core;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;

import java.util.concurrent.CopyOnWriteArrayList;

import app.im.api.Address;

/**
 * A chat with one peer or one room on a connection. Messages and commands that arrive go to the
 * ChatEventListeners; room members coming and going go to the ContactListeners (a member who
 * left has an offline presence).
 */
public abstract class ChatSession {
	private final Address peer;
	private final boolean group;
	private final CopyOnWriteArrayList<ChatEventListener> listeners = new CopyOnWriteArrayList<ChatEventListener>();
	private final CopyOnWriteArrayList<ContactListener> contactListeners = new CopyOnWriteArrayList<ContactListener>();

	protected ChatSession(Address peer, boolean group) {
		this.peer = peer;
		this.group = group;
	}

	public Address getPeer() {
		return peer;
	}

	public boolean isGroup() {
		return group;
	}

	public abstract void sendMessage(String text) throws ImException;

	public abstract void sendCommand(Command command) throws ImException;

	public abstract void close();

	public void addListener(ChatEventListener listener) {
		listeners.addIfAbsent(listener);
	}

	public void addContactListener(ContactListener listener) {
		contactListeners.addIfAbsent(listener);
	}

	public void notifyMessage(Message message) {
		for (ChatEventListener l : listeners) {
			l.onMessageReceived(message);
		}
	}

	public void notifyCommand(Command command) {
		for (ChatEventListener l : listeners) {
			l.onCommand(command);
		}
	}

	public void notifyMember(Contact contact) {
		for (ContactListener l : contactListeners) {
			l.onContactEvent(this, contact);
		}
	}

	public void notifyClosed() {
		for (ChatEventListener l : listeners) {
			l.onSessionClosed(peer.getAddress());
		}
	}
}
