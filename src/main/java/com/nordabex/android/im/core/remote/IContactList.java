/*
 * Exposes a contact list across a Binder link: whether only online contacts are shown, the owner
 * account, adding a contact, and per-contact type and group lookups. Unlike the listener
 * interfaces, every call here is synchronous. The proxy sends a transaction with a reply parcel
 * and blocks until the Stub's onTransact has run the implementation. It then reads the exception
 * header and any result from the reply. The Stub writes writeNoException before each result, which
 * is the layout the proxy's readException expects.
 */
package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IContactList extends IInterface {

	public abstract boolean isOnlineOnly() throws RemoteException;
	
	public abstract void setOnlineOnly(boolean onlineOnly) throws RemoteException;

    public abstract String getOwnerAccount() throws RemoteException;

	public abstract void addContact(String username) throws RemoteException;

	public abstract int getContactType(String username) throws RemoteException;

	public abstract int getContactGroup(String username) throws RemoteException;

	public static abstract class Stub extends Binder implements IContactList {

        private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IContactList";

		/**
		 * Proxy used when the list lives in another process; each method obtains data and reply
		 * parcels and recycles both in finally, even when transact or readException throws.
		 */
		static class ContactListProxy implements IContactList {

			private IBinder mRemote;

			ContactListProxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public boolean isOnlineOnly() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean result = false;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 make this a blocking call that fills reply before returning.
					mRemote.transact(TRANSACTION_isOnlineOnly, data, reply, 0);
					// readException reads the header written by writeNoException and throws if the
					// remote side reported an exception, so it has to come before reading the
					// result.
					reply.readException();
					// Booleans travel as ints: the Stub writes 1 for true and 0 for false, and any
					// nonzero value reads as true.
					result = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
			
			public void setOnlineOnly(boolean onlineOnly) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(onlineOnly ? 1 : 0);
					mRemote.transact(TRANSACTION_setOnlineOnly, data, reply, 0);
					// No result follows, but the reply is still read so a remote failure surfaces
					// here as an exception.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
            public String getOwnerAccount() throws RemoteException {
                String result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getOwnerAccount, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
			
			public void addContact(String username) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(username);
					mRemote.transact(TRANSACTION_addContact, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public int getContactType(String username) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(username);
					mRemote.transact(TRANSACTION_getContactType, data, reply, 0);
					reply.readException();
					// The value is read out before the finally block recycles reply, so recycling
					// does not affect the returned int.
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			public int getContactGroup(String username) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(username);
					mRemote.transact(TRANSACTION_getContactGroup, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}

		static public IContactList asInterface(IBinder obj) {
			if (obj == null) return null;
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof IContactList)
				return (IContactList) iface;
			return new ContactListProxy(obj);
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
                // Cases are listed in a different order from the methods and the constants; only
                // the code value matters for dispatch.
                case TRANSACTION_getOwnerAccount: {
                    data.enforceInterface(DESCRIPTOR);
                    String account = getOwnerAccount();
                    // writeNoException must go before the result because the proxy calls
                    // readException before reading it.
                    reply.writeNoException();
                    reply.writeString(account);
                    return true;
                }
				case TRANSACTION_addContact: {
					data.enforceInterface(DESCRIPTOR);
					addContact(data.readString());
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getContactType: {
					data.enforceInterface(DESCRIPTOR);
					int result = getContactType(data.readString());
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_getContactGroup: {
					data.enforceInterface(DESCRIPTOR);
					int result = getContactGroup(data.readString());
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_isOnlineOnly: {
					data.enforceInterface(DESCRIPTOR);
					boolean result = isOnlineOnly();
					reply.writeNoException();
					reply.writeInt(result ? 1 : 0);
					return true;
				}
				case TRANSACTION_setOnlineOnly: {
					data.enforceInterface(DESCRIPTOR);
					// Reads the 1/0 int written by the proxy; nonzero means true.
					setOnlineOnly(data.readInt() != 0);
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		public IBinder asBinder() {
			return this;
		}

	};

    /**
     * Codes are numbered in their own order, not the order the methods are declared; the proxy and
     * the Stub both read these constants, so they agree as long as each value stays unique.
     */
    static final int TRANSACTION_getOwnerAccount = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_addContact = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getContactType = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_getContactGroup = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_setOnlineOnly = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_isOnlineOnly = IBinder.FIRST_CALL_TRANSACTION + 5;

}
