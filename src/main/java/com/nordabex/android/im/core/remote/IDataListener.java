/*
 * Defines a Binder callback contract through which one process passes a success flag, text and
 * user, game and time strings to another, and asks it to check data. A sender gets an
 * IDataListener from Stub.asInterface and calls it. The proxy packs the arguments after the
 * DESCRIPTOR token and sends them under the TRANSACTION_ codes, and Stub.onTransact reads them
 * back in the same order before calling the receiver's implementation. Booleans travel as 1 or 0
 * ints in both directions.
 */
package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDataListener extends IInterface {
	/**
	 * Unlike the notify methods, this one returns a value: the stub writes the boolean as 1 or 0,
	 * and the proxy treats any non-zero value as true.
	 */
	public abstract boolean checkData(String username, String gameid, String startdt, String enddt) throws RemoteException;

	public abstract void notifyDetails(boolean isSuccess, String info, String username,
			String gameid, String startdt, String enddt) throws RemoteException;

	public abstract void notifyInfo(boolean isSuccess,String info, String username, String gameid,
			String startdt) throws RemoteException;

	public abstract void notifyScore(boolean isSuccess,String info, String username, String gameid,
			String startdt ,float win ) throws RemoteException;

	public static abstract class Stub extends Binder implements IDataListener {
		
		/**
		 * The proxy writes this constant as its token, and the stub checks it.
		 */
		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IDataListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the local listener when the binder lives in this process, a proxy when it is
		 * remote, and null for a null binder.
		 */
		public static com.nordabex.android.im.core.remote.IDataListener asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
			if ((iInterface != null) && ((iInterface instanceof com.nordabex.android.im.core.remote.IDataListener))) {
				return ((com.nordabex.android.im.core.remote.IDataListener) iInterface);
			}
			return new IDataListener.Stub.ContactListListenerProxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			boolean bool;
			switch (code) {
			default:
				bool = super.onTransact(code, data, reply, flags);
				break;
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				bool = true;
				break;
			// Arguments are read in the order the proxy writes them: the success int, then info,
			// username, gameid, startdt and enddt. Any change on one side must be mirrored on the
			// other.
			case IDataListener.TRANSACTION_notifyDetails:
				data
						.enforceInterface(DESCRIPTOR);
				// Any non-zero int is read as true.
				boolean success = data.readInt() != 0;
				String info = data.readString();
				String	username = data.readString();
				String	gameid = data.readString();
				String	startdt = data.readString();
				String enddt = data.readString();
				notifyDetails(success,info,username,gameid,startdt,enddt);
				reply.writeNoException();
				bool = true;
				break;
			case IDataListener.TRANSACTION_notifyInfo:
				data
						.enforceInterface(DESCRIPTOR);
				boolean successInfo = data.readInt() != 0;
				String infoInfo = data.readString();
				String	usernameInfo = data.readString();
				String	gameidInfo = data.readString();
				String	starttime = data.readString();
				notifyInfo(successInfo,infoInfo,usernameInfo,gameidInfo,starttime);
				reply.writeNoException();
				bool = true;
				break;
			case IDataListener.TRANSACTION_notifyScore:
				data
						.enforceInterface(DESCRIPTOR);
				boolean successScore = data.readInt() != 0;
				String infoScore = data.readString();
				String	usernameScore = data.readString();
				String	gameidScore = data.readString();
				String	starttimeScore = data.readString();
				// The float is read last, after the four strings, matching writeFloat at the end
				// of the proxy's notifyScore.
				float score = data.readFloat();
				notifyScore(successScore,infoScore,usernameScore,gameidScore,starttimeScore,score);
				reply.writeNoException();
				bool = true;
				break;
			// Reads four strings and sends the boolean back as 1 or 0; the local names differ from
			// the interface's, but by position they fill username, gameid, startdt and enddt.
			case IDataListener.TRANSACTION_checkData:
				data
						.enforceInterface(DESCRIPTOR);
				String playname = data.readString();
				String gamename = data.readString();
				String	times = data.readString();
				String	errors = data.readString();
				boolean res = checkData(playname, gamename, times,errors);
				reply.writeNoException();
				int i = res?1:0;
				reply.writeInt(i);
				bool = true;
			}
			return bool;
		}

		/**
		 * Client-side sender that holds the remote listener's binder and makes one blocking
		 * transaction per call.
		 */
		static final class ContactListListenerProxy implements IDataListener {
			private IBinder mRemote;

			ContactListListenerProxy(IBinder remote) {
				this.mRemote = remote;
			}

			public final IBinder asBinder() {
				return this.mRemote;
			}

			@Override
			public void notifyDetails(boolean success, String info, String username,
					String gameid, String startdt, String enddt) throws RemoteException {
				// The parcels are recycled in finally so they go back to the pool even when the
				// transaction throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken(IDataListener.Stub.DESCRIPTOR);
					data.writeInt(success?1:0);
					data.writeString(info);
					data.writeString(username);
					data.writeString(gameid);
					data.writeString(startdt);
					data.writeString(enddt);
					// Flag 0 makes the call two-way, so the sender waits for the listener's
					// onTransact to finish and receives its exceptions through readException.
					this.mRemote.transact(IDataListener.Stub.TRANSACTION_notifyDetails,
							data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyInfo(boolean success, String info, String username, String gameid,
					String startdt) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken(IDataListener.Stub.DESCRIPTOR);
					data.writeInt(success?1:0);
					data.writeString(info);
					data.writeString(username);
					data.writeString(gameid);
					data.writeString(startdt);
					this.mRemote.transact(IDataListener.Stub.TRANSACTION_notifyInfo,
							data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void notifyScore(boolean success, String info, String username, String gameid,
					String startdt, float win) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken(IDataListener.Stub.DESCRIPTOR);
					data.writeInt(success?1:0);
					data.writeString(info);
					data.writeString(username);
					data.writeString(gameid);
					data.writeString(startdt);
					data.writeFloat(win);
					this.mRemote.transact(IDataListener.Stub.TRANSACTION_notifyScore,
							data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean checkData(String username, String gameid, String startdt,
					String enddt) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				// bool is assigned on every path that reaches the return; if transact or
				// readException throws, the exception propagates after the parcels are recycled.
				boolean bool;
				try {
					data
							.writeInterfaceToken(IDataListener.Stub.DESCRIPTOR);
					data.writeString(username);
					data.writeString(gameid);
					data.writeString(startdt);
					data.writeString(enddt);
					this.mRemote.transact(IDataListener.Stub.TRANSACTION_checkData,
							data, reply, 0);
					reply.readException();
					int i = reply.readInt();
					if (i != 0) {
						bool = true;
					}
					else {
						bool = false;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
				return bool;
			}
		}
	}

	/**
	 * Codes are offsets from FIRST_CALL_TRANSACTION and may overlap IContactListManager's codes,
	 * because each code is dispatched only by this interface's own stub; the proxy and the stub
	 * must agree on them.
	 */
	static final int TRANSACTION_notifyDetails = Binder.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_notifyInfo = Binder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_notifyScore = Binder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_checkData = Binder.FIRST_CALL_TRANSACTION + 3;
}
