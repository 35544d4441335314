/*
 * Defines a one-method Binder callback that hands a newly created IImConnection to a listener,
 * possibly in another process. Callers get a listener through Stub.asInterface. For a remote
 * listener, the proxy turns the connection into its binder and sends a one-way transaction. The
 * receiving Stub's onTransact then rebuilds the connection with IImConnection.Stub.asInterface and
 * calls the implementation.
 */
package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConnectionCreationListener extends IInterface {
	
	public abstract void onConnectionCreated(IImConnection connection) throws RemoteException;
	
	public static abstract class Stub extends Binder implements IConnectionCreationListener {

		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IConnectionCreationListener";
		
		static class ConnectionCreationListenerProxy implements IConnectionCreationListener {

			private IBinder mRemote;
			
			ConnectionCreationListenerProxy(IBinder remote) {
				mRemote = remote;
			}
			
			public IBinder asBinder() {
				return mRemote;
			}

			public void onConnectionCreated(IImConnection connection) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder(connection != null ? connection.asBinder() : null);
					// FLAG_ONEWAY with a null reply means the call returns without waiting for the
					// listener to run, and nothing comes back from it.
					mRemote.transact(TRANSACTION_onConnectionCreated, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
			
		}

		static public IConnectionCreationListener asInterface(IBinder obj) {
			if (obj == null) return null;
			// queryLocalInterface finds the Stub registered by attachInterface when the binder
			// lives in this process, so the object is used directly with no parceling; otherwise a
			// proxy wraps the binder.
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof IConnectionCreationListener)
				return (IConnectionCreationListener) iface;
			return new ConnectionCreationListenerProxy(obj);
		}

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onConnectionCreated: {
					data.enforceInterface(DESCRIPTOR);
					onConnectionCreated(IImConnection.Stub.asInterface(data.readStrongBinder()));
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		public IBinder asBinder() {
			return this;
		}
		
	};
	
	static final int TRANSACTION_onConnectionCreated = IBinder.FIRST_CALL_TRANSACTION;
}
