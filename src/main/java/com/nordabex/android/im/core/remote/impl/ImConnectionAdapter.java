package com.nordabex.android.im.core.remote.impl;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.nordabex.android.app.RemoteTmService;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.Presence;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.im.core.ConnectionListener;
import com.nordabex.android.im.core.ImConnection;
import com.nordabex.android.im.core.ImException;
import com.nordabex.android.im.core.remote.IChatSessionManager;
import com.nordabex.android.im.core.remote.IConnectionListener;
import com.nordabex.android.im.core.remote.IImConnection;
import com.nordabex.android.im.xmpp.XmppClient;

/**
 * Serves one ImConnection of RemoteTmService over the binder. State changes go to the
 * IConnectionListeners as onConnectFailed(connection, state, error), alerts as onNotify and the
 * server's own messages as onMessage; once logged out the service forgets the connection.
 */
public class ImConnectionAdapter extends IImConnection.Stub {
	private final long providerId;
	private final long accountId;
	private final ImConnection connection;
	private final RemoteTmService service;
	private final ChatSessionManagerAdapter sessionManager;
	private final RemoteCallbackList<IConnectionListener> listeners = new RemoteCallbackList<IConnectionListener>();
	private long lastSeenTime = System.currentTimeMillis();

	public ImConnectionAdapter(long providerId, long accountId, ImConnection connection, RemoteTmService service) {
		this.providerId = providerId;
		this.accountId = accountId;
		this.connection = connection;
		this.service = service;
		sessionManager = new ChatSessionManagerAdapter(this);
		connection.addListener(new ConnectionListener() {
			@Override
			public void onStateChanged(final int state, final TmErrorInfo error) {
				lastSeenTime = System.currentTimeMillis();
				broadcast(new Call() {
					public void call(IConnectionListener l) throws RemoteException {
						l.onConnectFailed(ImConnectionAdapter.this, state, error);
					}
				});
				if (state == 0 && error == null) {
					ImConnectionAdapter.this.service.removeConnection(ImConnectionAdapter.this);
				}
			}

			@Override
			public void onAlert(final String title, final String message, final int code) {
				broadcast(new Call() {
					public void call(IConnectionListener l) throws RemoteException {
						l.onNotify(ImConnectionAdapter.this, title, message, code);
					}
				});
			}

			@Override
			public void onReady() {
			}

			@Override
			public void onMessage(final Message message) {
				broadcast(new Call() {
					public void call(IConnectionListener l) throws RemoteException {
						l.onMessage(message);
					}
				});
			}
		});
	}

	interface Call {
		void call(IConnectionListener l) throws RemoteException;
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

	Context getContext() {
		return service;
	}

	ImConnection getConnection() {
		return connection;
	}

	ChatSessionManagerAdapter getSessionManager() {
		return sessionManager;
	}

	public long getProviderId() {
		return providerId;
	}

	public long getAccountId() {
		return accountId;
	}

	String getUserAddress() {
		return connection.getUser().getPeer().getAddress();
	}

	public long getLastSeenTime() {
		return lastSeenTime;
	}

	/** Keeps a logged-in connection busy; a dropped one is logged in again. */
	public void heartbeat() {
		if (connection.getState() == 2) {
			connection.activate();
		} else if (connection.getState() == 0) {
			connection.connect();
		}
	}

	@Override
	public void login(String password, boolean autoLoginFlag, boolean retry) {
		connection.loginAs(accountId);
	}

	@Override
	public void logout() {
		connection.disconnect();
	}

	public void reconnect() {
		connection.connect();
	}

	public void retry() {
		connection.connect();
	}

	public void suspend() {
		connection.disconnect();
	}

	@Override
	public int getState() {
		return connection.getState();
	}

	@Override
	public long getServerTime() {
		return connection instanceof XmppClient ? ((XmppClient) connection).getServerTime() : System.currentTimeMillis();
	}

	@Override
	public void updatePresence(Presence presence) throws RemoteException {
		try {
			connection.setPresence(presence);
		} catch (ImException e) {
			throw new RemoteException(e.getMessage());
		}
	}

	@Override
	public IChatSessionManager getChatSessionManager() {
		return sessionManager;
	}

	@Override
	public void registerConnectionListener(IConnectionListener listener) {
		listeners.register(listener);
	}

	@Override
	public void unregisterConnectionListener(IConnectionListener listener) {
		listeners.unregister(listener);
	}
}
