/*
 * Carries connection events (connect failure, connect, disconnect, notifications and incoming
 * messages) from one side of a Binder link to a listener on the other. Each proxy method writes
 * the interface token and its arguments into a Parcel and sends a one-way transaction;
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * matching abstract method. Nullable parcelables travel as an int flag followed by the object, and
 * connections travel as strong binders. The TRANSACTION_ constants tie each proxy call to its
 * switch case, so both ends must use the same values.
 */
package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.TmErrorInfo;

public interface IConnectionListener extends IInterface {
	
	public abstract void onConnectFailed(IImConnection conn, int code, TmErrorInfo error) throws RemoteException;
	
	public abstract void onConnected(IImConnection connection) throws RemoteException;

	public abstract void onDisconnected(IImConnection connection, TmErrorInfo error) throws RemoteException;

	public abstract void onNotify(IImConnection connection, String account, String message, int type) throws RemoteException;
	
	public abstract void onMessage(Message message) throws RemoteException;

	public static abstract class Stub extends Binder implements IConnectionListener {

		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IConnectionListener";
		
		static class ConnectionListenerProxy implements IConnectionListener {

			private IBinder mRemote;

			ConnectionListenerProxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public void onConnectFailed(IImConnection conn, int code, TmErrorInfo error) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder(conn != null ? conn.asBinder() : null);
					data.writeInt(code);
					// A leading 1 tells the reader that a TmErrorInfo follows; 0 alone stands for
					// null, so the reader's flag check must come before createFromParcel.
					if (error != null) {
						data.writeInt(1);
						error.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// One-way: there is no reply parcel, the caller does not wait, and exceptions
					// thrown by the listener do not return to it.
					mRemote.transact(TRANSACTION_onConnectFailed, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
			
			public void onConnected(IImConnection connection) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder(connection != null ? connection.asBinder() : null);
					mRemote.transact(TRANSACTION_onConnected, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}

			public void onDisconnected(IImConnection connection, TmErrorInfo error) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder(connection != null ? connection.asBinder() : null);
					if (error != null) {
						data.writeInt(1);
						error.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_onDisconnected, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
			
			public void onNotify(IImConnection connection, String account, String message, int type) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder(connection != null ? connection.asBinder() : null);
					data.writeString(account);
					data.writeString(message);
					data.writeInt(type);
					mRemote.transact(TRANSACTION_onNotify, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
			
			public void onMessage(Message message) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Same 1/0 presence flag as for errors, here guarding the Message.
					if (message != null) {
						data.writeInt(1);
						message.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_onMessage, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
			
		}

		static public IConnectionListener asInterface(IBinder obj) {
			if (obj == null) return null;
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof IConnectionListener)
				return (IConnectionListener) iface;
			return new ConnectionListenerProxy(obj);
		}

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// Answers the framework's interface query with the descriptor so the other side
				// can check which interface this binder implements.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onConnectFailed: {
					// enforceInterface consumes the token written by writeInterfaceToken and
					// rejects a parcel meant for another interface; it must come first because the
					// arguments follow the token.
					data.enforceInterface(DESCRIPTOR);
					// Java evaluates arguments left to right, so the reads happen as binder, code,
					// flag, then error, which is the order the proxy wrote them. A null error was
					// written as binder, code, 0; the flag read yields 0, so no TmErrorInfo is
					// read.
					onConnectFailed(
							IImConnection.Stub.asInterface(data.readStrongBinder()),
							data.readInt(),
							data.readInt() != 0 ? TmErrorInfo.CREATOR.createFromParcel(data) : null
					);
					return true;
				}
				case TRANSACTION_onConnected: {
					data.enforceInterface(DESCRIPTOR);
					onConnected(IImConnection.Stub.asInterface(data.readStrongBinder()));
					return true;
				}
				case TRANSACTION_onDisconnected: {
					data.enforceInterface(DESCRIPTOR);
					onDisconnected(
							IImConnection.Stub.asInterface(data.readStrongBinder()),
							data.readInt() != 0 ? TmErrorInfo.CREATOR.createFromParcel(data) : null
					);
					return true;
				}
				case TRANSACTION_onNotify: {
					data.enforceInterface(DESCRIPTOR);
					onNotify(
							IImConnection.Stub.asInterface(data.readStrongBinder()),
							data.readString(), data.readString(), data.readInt()
					);
					return true;
				}
				case TRANSACTION_onMessage: {
					data.enforceInterface(DESCRIPTOR);
					onMessage(
							data.readInt() != 0 ? Message.CREATOR.createFromParcel(data) : null
					);
					return true;
				}
			}
			// Codes not handled here go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public IBinder asBinder() {
			return this;
		}

	};

	/**
	 * Numbering starts at FIRST_CALL_TRANSACTION; changing a value or reordering it on one end
	 * only would route calls to the wrong method.
	 */
	static final int TRANSACTION_onConnectFailed = IBinder.FIRST_CALL_TRANSACTION;
	static final int TRANSACTION_onConnected = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_onDisconnected = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_onNotify = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION + 4;

}
