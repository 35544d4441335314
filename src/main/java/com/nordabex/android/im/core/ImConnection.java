/*
 * Base class for a messaging connection. It holds the connection state, presence and listeners,
 * and leaves transport work to abstract methods. A subclass moves the state with
 * notifyStateChanged, which checks the range 0 to 5 and tells every ConnectionListener only when
 * the value changes. getPresence and setPresence depend on that state, and ContactListManager
 * treats state 2 as connected.
 */
package com.nordabex.android.im.core;

import android.content.Context;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.Presence;
import com.nordabex.android.app.model.TmErrorInfo;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ImConnection {

	private CopyOnWriteArrayList<ConnectionListener> listeners;
	protected Presence presence;
	protected Context context;
	private int state;

	protected ImConnection(Context context) {
		listeners = new CopyOnWriteArrayList<ConnectionListener>();
		state = 0;
		this.context = context;
	}

	public abstract GroupManager getGroupManager();

	public abstract void joinGroup(long groupId, long userId) throws ImException;

	public abstract int[] getFeatures();

	/**
	 * Null is ignored, but the same listener can be added twice and then gets each event twice.
	 */
	public final void addListener(ConnectionListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public abstract void loginAs(long userId);

	public final Presence getPresence() {
		// States 4 and 5 give an empty Presence, state 2 gives a new Presence built from the
		// stored one, and any other state gives null.
		if (state == 4 || state == 5) {
			return new Presence();
		} else {
			return state != 2 ? null : new Presence(presence);
		}
	}

	public final void setPresence(Presence presence) throws ImException {
		// Sending is allowed only in state 2; in any other state error 301 is thrown and
		// sendPresence is not called.
		if (state != 2) {
			throw new ImException(301, "NOT logged in");
		} else {
			sendPresence(presence);
			return;
		}
	}

	public abstract void sendCommand(String to, String name, int paramInt);

	public abstract void sendMessage(long to, String message, long timestamp, boolean fallback);

	protected abstract void sendPresence(Presence presence);

	public abstract void connect();

	public abstract void disconnect();

	public abstract void release();

	public void activate() {
	}

	public abstract Contact getUser();

	public abstract Map<String, String> getProperties();

	public final int getState() {
		return state;
	}

	protected void notifyStateChanged(int state, TmErrorInfo errorInfo) {
		// Example: notifyStateChanged(6, e) throws, and calling notifyStateChanged(2, e) twice
		// notifies listeners only the first time.
		if (state < 0 || state > 5) {
			throw new IllegalArgumentException((new StringBuilder()).append("Invalid state: ").append(state).toString());
		}
		if (this.state != state) {
			this.state = state;
			for (ConnectionListener listener : listeners) {
				listener.onStateChanged(state, errorInfo);
			}
		}
	}

	public final void notifyAlert(String title, String msg, int code) {
		for (ConnectionListener listener : listeners) {
			listener.onAlert(title, msg, code);
		}
	}

	protected final void notifyReady() {
		for (ConnectionListener listener : listeners) {
			listener.onReady();
		}
	}

	public abstract ContactListManager getContactListManager();

	public abstract ChatManager getChatManager();

	protected final void notifyMessage(Message message) {
		for (ConnectionListener listener : listeners) {
			listener.onMessage(message);
		}
	}

}
