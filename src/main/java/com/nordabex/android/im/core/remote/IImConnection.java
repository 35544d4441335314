package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.nordabex.android.app.model.Presence;

/**
 * Binder interface of one IM connection held by RemoteTmService, in the form AIDL generates. The
 * service runs in the app's own process, so only the local binder is served (no Proxy).
 */
public interface IImConnection extends IInterface {

	long getProviderId() throws RemoteException;

	long getAccountId() throws RemoteException;

	void login(String password, boolean autoLoginFlag, boolean retry) throws RemoteException;

	void logout() throws RemoteException;

	int getState() throws RemoteException;

	long getServerTime() throws RemoteException;

	void updatePresence(Presence presence) throws RemoteException;

	IChatSessionManager getChatSessionManager() throws RemoteException;

	void registerConnectionListener(IConnectionListener listener) throws RemoteException;

	void unregisterConnectionListener(IConnectionListener listener) throws RemoteException;

	abstract class Stub extends Binder implements IImConnection {
		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IImConnection";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IImConnection asInterface(IBinder obj) {
			return obj == null ? null : (IImConnection) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
