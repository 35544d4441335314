/*
 * Reports contact-list events to a listener across a Binder link: the list finished loading, a
 * contact was added, contacts were synced, or a contact operation failed. Every proxy method sends
 * a one-way transaction with no reply, so the sender does not wait and gets nothing back.
 * Stub.onTransact checks the interface token and rebuilds the arguments in the order the proxy
 * wrote them. It rebuilds an IContactList from its strong binder, single Contact and TmErrorInfo
 * values from behind a 1/0 presence flag, and contact arrays from typed arrays.
 */
package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.TmErrorInfo;

public interface IContactListListener extends IInterface {

    void onLoaded() throws RemoteException;
	
	void onContactAdded(int type, IContactList list, Contact contact) throws RemoteException;
	
	void onContactsSynced(Contact[] contacts) throws RemoteException;
	
	void onContactError(int errorType, TmErrorInfo error, String contact, Contact listContact) throws RemoteException;

	public static abstract class Stub extends Binder implements IContactListListener {

		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IContactListListener";

		static class ContactListListenerProxy implements IContactListListener {

			private IBinder mRemote;

			ContactListListenerProxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public void onContactAdded(int type, IContactList list, Contact contact) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(type);
					// The list is sent as a binder, so the receiver gets the local object when in
					// the same process, or a proxy to the sender's list otherwise.
					data.writeStrongBinder(list != null ? list.asBinder() : null);
					if (contact != null) {
						data.writeInt(1);
						contact.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_onContactAdded, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}

            @Override
            public void onLoaded() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onLoaded, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            public void onContactsSynced(Contact[] contacts) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// writeTypedArray writes the length, then each element behind its own presence
					// flag; a null array is written as length -1, which createTypedArray turns
					// back into null.
					data.writeTypedArray(contacts, 0);
					mRemote.transact(TRANSACTION_onContactsSynced, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}

			public void onContactError(int errorType, TmErrorInfo error,
														String contact, Contact listContact) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(errorType);
					if (error != null) {
						data.writeInt(1);
						error.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeString(contact);
					// The contact string sits between the two flagged parcelables, and the Stub
					// must read them in the same order: errorType, flag and error, string, flag
					// and contact.
					if (listContact != null) {
						data.writeInt(1);
						listContact.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_onContactError, data, null, FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}

		}

		static public IContactListListener asInterface(IBinder obj) {
			if (obj == null) return null;
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof IContactListListener)
				return (IContactListListener) iface;
			return new ContactListListenerProxy(obj);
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
				case TRANSACTION_onContactAdded: {
					data.enforceInterface(DESCRIPTOR);
					// Arguments are evaluated left to right, matching the write order: int,
					// binder, flag, contact.
					onContactAdded(data.readInt(),
							IContactList.Stub.asInterface(data.readStrongBinder()),
							data.readInt() != 0 ? Contact.CREATOR.createFromParcel(data) : null);
					return true;
				}
                case TRANSACTION_onLoaded: {
                    data.enforceInterface(DESCRIPTOR);
                    onLoaded();
                    return true;
                }
				case TRANSACTION_onContactsSynced: {
					data.enforceInterface(DESCRIPTOR);
					// Rebuilds each Contact through its CREATOR, leaving null entries where the
					// proxy wrote a 0 flag.
					onContactsSynced(data.createTypedArray(Contact.CREATOR));
					return true;
				}
				case TRANSACTION_onContactError: {
					data.enforceInterface(DESCRIPTOR);
					onContactError(data.readInt(),
								   data.readInt() != 0 ? TmErrorInfo.CREATOR.createFromParcel(data) : null,
								   data.readString(),
								   data.readInt() != 0 ? Contact.CREATOR.createFromParcel(data) : null);
					return true;
				}
			}
			// Unknown codes fall through to Binder's own handling.
			return super.onTransact(code, data, reply, flags);
		}

		public IBinder asBinder() {
			return this;
		}

	};

	/**
	 * These values must match on both ends; onContactAdded keeps the first code even though
	 * onLoaded is declared first in the interface.
	 */
	static final int TRANSACTION_onContactAdded = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_onLoaded = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_onContactsSynced = IBinder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_onContactError = IBinder.FIRST_CALL_TRANSACTION + 3;
}
