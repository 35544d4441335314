package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.nordabex.android.app.model.TmPluginInfo;

import java.util.List;

/**
 * Binder interface of RemoteTmService, in the form AIDL generates (local binder only, see
 * IImConnection).
 */
public interface IRemoteTmService extends IInterface {

	List<TmPluginInfo> getConnections() throws RemoteException;

	void addConnectionListener(IConnectionCreationListener listener) throws RemoteException;

	void removeConnectionListener(IConnectionCreationListener listener) throws RemoteException;

	IImConnection openConnection(long providerId, long accountId) throws RemoteException;

	/** The binders of the live connections. */
	List getContactList() throws RemoteException;

	void unsubscribe(long providerId) throws RemoteException;

	void sendMessage(long providerId, String message) throws RemoteException;

	boolean isAccountValid(String name) throws RemoteException;

	void setOnline(boolean online) throws RemoteException;

	void setVisible(boolean visible) throws RemoteException;

	void disconnect() throws RemoteException;

	abstract class Stub extends Binder implements IRemoteTmService {
		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IRemoteTmService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IRemoteTmService asInterface(IBinder obj) {
			return obj == null ? null : (IRemoteTmService) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
