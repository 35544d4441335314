/*
 * Defines a Binder IPC contract for managing contacts and their listeners across processes, with
 * Stub as the service-side base class and ContactListManagerProxy as the client-side sender. A
 * client gets an IContactListManager from asInterface, which returns the local object when the
 * service is in the same process and a proxy otherwise. Each proxy method writes the interface
 * token and its arguments into a Parcel, sends it under one of the TRANSACTION_ codes, and then
 * reads back any exception and result. Stub.onTransact unpacks the same values in the same order
 * and calls the matching abstract method, so both sides must agree on the codes and on the
 * argument order for every call.
 */
package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.nordabex.android.app.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人服务,用于获取单个用户或者用户列表
 * 
 */
public interface IContactListManager extends IInterface {
	/**
	 * Registers a listener for contact list events; across processes only the listener's binder
	 * travels, so the service receives a proxy that calls back into the caller's object.
	 */
	public abstract void addContactListListener(IContactListListener listener)
			throws RemoteException;

	public abstract void removeContactListListener(IContactListListener listener) throws RemoteException;

	public abstract void addSubscriptionListener(ISubscriptionListener listener) throws RemoteException;

	public abstract void removeSubscriptionListener(ISubscriptionListener listener) throws RemoteException;

	/**
	 * A null contact is allowed on the wire: the proxy sends a 0 marker instead of the contact,
	 * and the stub passes null to the implementation.
	 */
	public abstract void addContact(Contact contact) throws RemoteException;

	public abstract int addContactWithAlias(String account, String nickname) throws RemoteException;

	public abstract void removeContact(Contact contact) throws RemoteException;

	public abstract void clearContacts() throws RemoteException;

	public abstract boolean isContactExist(String jid) throws RemoteException;

	public abstract int countContacts(String jid) throws RemoteException;

	public abstract int getContactStatus(String jid) throws RemoteException;

	public abstract int getContactGroupId(String jid) throws RemoteException;

	public abstract int getContactLevel(String jid) throws RemoteException;

	public abstract int getContactCount() throws RemoteException;

	/**
	 * Returns a raw List; across processes it is written with writeList and rebuilt with
	 * readArrayList, so each element must be of a type that Parcel.writeValue can handle.
	 */
	public abstract List getAllContacts() throws RemoteException;

	/**
	 * Sends the whole list as a typed list, so each element is written with its own writeToParcel
	 * and rebuilt through Contact.CREATOR on the service side.
	 */
	public abstract int addContacts(String group,List<Contact> contacts) throws RemoteException;

	/**
	 * Returns another Binder interface; only its binder crosses the process boundary, and a null
	 * result arrives as null on the client.
	 */
	public abstract IContactList getContactList(String jid) throws RemoteException;

	/**
	 * Base class for the service implementation: a subclass supplies the abstract methods, and
	 * this class turns incoming transactions into calls on them.
	 */
	public abstract class Stub extends Binder implements IContactListManager 
	{
		public Stub()
		{
			// Registering the descriptor lets queryLocalInterface find this object when a caller
			// in the same process asks for the interface, so asInterface can skip the proxy.
			attachInterface(this, "com.nordabex.android.im.core.remote.IContactListManager");
		}

		/**
		 * A binder from the same process yields the service object itself, while a binder from
		 * another process has no local interface and gets wrapped in a proxy; null in gives null
		 * out.
		 */
		public static IContactListManager asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface("com.nordabex.android.im.core.remote.IContactListManager");
			if ((iInterface != null) && ((iInterface instanceof IContactListManager))) {
				return ((IContactListManager) iInterface);
			}
			return new ContactListManagerProxy(binder);
		}

		/**
		 * The stub is its own binder, so handing it out lets clients reach onTransact.
		 */
		public IBinder asBinder() {
			return this;
		}

		/**
		 * Dispatches on the transaction code. Each case checks the interface token, reads the
		 * arguments in exactly the order the proxy wrote them, and calls the implementation. It
		 * then writes writeNoException before any result, so the proxy's readException finds the
		 * header first.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			boolean bool;
			switch (code) {
			// Unknown codes go to Binder.onTransact, which handles the framework's own
			// transactions and returns false for codes it does not know.
			default:
				bool = super.onTransact(code, data, reply, flags);
				break;
			// INTERFACE_TRANSACTION asks for the descriptor and is answered without a token check.
			case INTERFACE_TRANSACTION:
				reply.writeString("com.nordabex.android.im.core.remote.IContactListManager");
				bool = true;
				break;
			case IContactListManager.TRANSACTION_addContactListListener:
				// enforceInterface throws SecurityException when the token written by the caller
				// does not match this descriptor, so a parcel meant for another interface is
				// rejected before any argument is read.
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				// The incoming binder is wrapped with the listener's own asInterface, so a null
				// binder becomes a null listener and a remote binder becomes a proxy for calling
				// back.
				IContactListListener addedListener = IContactListListener.Stub.asInterface(data.readStrongBinder());
				addContactListListener(addedListener);
				reply.writeNoException();
				bool = true;
				break;
			case IContactListManager.TRANSACTION_removeContactListListener:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				IContactListListener removedListener = IContactListListener.Stub.asInterface(data.readStrongBinder());
				removeContactListListener(removedListener);
				reply.writeNoException();
				bool = true;
				break;
			case IContactListManager.TRANSACTION_addSubscriptionListener:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				ISubscriptionListener addedSubscriptionListener = ISubscriptionListener.Stub.asInterface(data.readStrongBinder());
				addSubscriptionListener(addedSubscriptionListener);
				reply.writeNoException();
				bool = true;
				break;
			case IContactListManager.TRANSACTION_removeSubscriptionListener:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				ISubscriptionListener removedSubscriptionListener = ISubscriptionListener.Stub.asInterface(data.readStrongBinder());
				removeSubscriptionListener(removedSubscriptionListener);
				reply.writeNoException();
				bool = true;
				break;
			// The two strings are read in the proxy's order, account first; swapping them on
			// either side would silently swap the values.
			case IContactListManager.TRANSACTION_addContactWithAlias:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				String account = data.readString();
				String nickname = data.readString();
				int i = addContactWithAlias(account, nickname);
				reply.writeNoException();
				reply.writeInt(i);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_getContactList:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				String listJid = data.readString();
				IContactList contactList = getContactList(listJid);
				reply.writeNoException();
				// A null list is sent as a null binder, which the proxy turns back into null
				// through IContactList.Stub.asInterface.
				IBinder listBinder;
				if (contactList != null) {
					listBinder = contactList.asBinder();
				} else {
					listBinder = null;
				}
				reply.writeStrongBinder(listBinder);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_addContacts:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				String group = data.readString();
				// createTypedArrayList reads the element count and then each element through
				// Contact.CREATOR, matching writeTypedList on the proxy side.
				List<Contact> contacts = data.createTypedArrayList(Contact.CREATOR);
				int n = addContacts(group,contacts);
				reply.writeNoException();
				reply.writeInt(n);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_getContactCount:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				int count = getContactCount();
				reply.writeNoException();
				reply.writeInt(count);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_countContacts:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				String countJid = data.readString();
				int contactCount = countContacts(countJid);
				reply.writeNoException();
				reply.writeInt(contactCount);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_getContactStatus:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				String statusJid = data.readString();
				int status = getContactStatus(statusJid);
				reply.writeNoException();
				reply.writeInt(status);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_getAllContacts:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				List allContacts = getAllContacts();
				reply.writeNoException();
				// writeList tags each element with its type so that readArrayList on the proxy
				// side can rebuild it.
				reply.writeList(allContacts);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_addContact:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				Contact addedContact;
				// The leading int is the null marker written by the proxy: a non-zero value means
				// a Contact follows in the parcel, and zero means the caller passed null.
				if (data.readInt() != 0)
					addedContact = Contact.CREATOR.createFromParcel(data);
				else
					addedContact = null;
				addContact(addedContact);
				reply.writeNoException();
				bool = true;
				break;
			case IContactListManager.TRANSACTION_removeContact:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				Contact removedContact;
				if (data.readInt() != 0)
					removedContact = Contact.CREATOR.createFromParcel(data);
				else
					removedContact = null;
				removeContact(removedContact);
				reply.writeNoException();
				bool = true;
				break;
			case IContactListManager.TRANSACTION_getContactGroupId:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				String groupJid = data.readString();
				int groupId = getContactGroupId(groupJid);
				reply.writeNoException();
				reply.writeInt(groupId);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_getContactLevel:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				String levelJid = data.readString();
				int level = getContactLevel(levelJid);
				reply.writeNoException();
				reply.writeInt(level);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_isContactExist:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				String existJid = data.readString();
				boolean exists = isContactExist(existJid);
				reply.writeNoException();
				// Booleans travel as ints: true becomes 1 and false becomes 0, and the proxy
				// treats any non-zero value as true.
				int m;
				if (exists == true)
					m = 1;
				else
					m = 0;
				reply.writeInt(m);
				bool = true;
				break;
			case IContactListManager.TRANSACTION_clearContacts:
				data.enforceInterface("com.nordabex.android.im.core.remote.IContactListManager");
				clearContacts();
				reply.writeNoException();
				bool = true;
			}
			return bool;
		}

		/**
		 * Client-side implementation that holds the remote binder and turns each call into one
		 * synchronous transaction.
		 */
		static final class ContactListManagerProxy implements IContactListManager 
		{
			/**
			 * The remote service's binder; every method sends through it, and asBinder returns it.
			 */
			private IBinder mRemote;

			ContactListManagerProxy(IBinder remote) {
				mRemote = remote;
			}

			/**
			 * Returns the remote binder, so passing this proxy into another Binder call sends the
			 * original service binder rather than a new object.
			 */
			public final IBinder asBinder() {
				return mRemote;
			}

			public final void addContactListListener(
					IContactListListener listener)
					throws RemoteException {
				// Both parcels come from Parcel's pool and are returned in the finally block, even
				// when transact or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					IBinder binder = null;
					if (listener != null)
						binder = listener.asBinder();
					data.writeStrongBinder(binder);
					// Flag 0 makes this a two-way call, so the thread blocks until the service's
					// onTransact returns and the reply is filled.
					mRemote.transact(TRANSACTION_addContactListListener,
							data, reply, 0);
					// readException rethrows an exception that the service side recorded in the
					// reply header, so errors raised there reach this caller.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final void removeContactListListener(
					IContactListListener listener)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					IBinder binder = null;
					if (listener != null)
						binder = listener.asBinder();
					data.writeStrongBinder(binder);
					mRemote.transact(TRANSACTION_removeContactListListener,
							data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final void addSubscriptionListener(
					ISubscriptionListener listener)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					IBinder binder = null;
					if (listener != null)
						binder = listener.asBinder();
					data.writeStrongBinder(binder);
					mRemote.transact(TRANSACTION_addSubscriptionListener,
							data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final void removeSubscriptionListener(
					ISubscriptionListener listener)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					IBinder binder = null;
					if (listener != null)
						binder = listener.asBinder();
					data.writeStrongBinder(binder);
					mRemote.transact(TRANSACTION_removeSubscriptionListener,
							data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@SuppressWarnings("rawtypes")
			public final List getAllContacts() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					mRemote.transact(TRANSACTION_getAllContacts, data,
							reply, 0);
					reply.readException();
					// readArrayList uses the proxy class's loader to rebuild the elements, so any
					// Parcelable element classes must be loadable from it.
					return reply
							.readArrayList(getClass().getClassLoader());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final IContactList getContactList(String jid)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					data.writeString(jid);
					mRemote.transact(TRANSACTION_getContactList, data,
							reply, 0);
					reply.readException();
					// asInterface returns null when the service sent a null binder; otherwise it
					// returns a local object or a proxy.
					return IContactList.Stub
							.asInterface(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			
			@Override
			public final int addContacts(String group,List<Contact> contacts) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					data.writeString(group);
					// writeTypedList writes the size and then each Contact, and the stub's
					// createTypedArrayList reads them back in the same order.
					data.writeTypedList(contacts);
					mRemote.transact(TRANSACTION_addContacts, data,	reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final int countContacts(String jid)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					data.writeString(jid);
					mRemote.transact(TRANSACTION_countContacts, data,
							reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final int getContactStatus(String jid)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					data.writeString(jid);
					mRemote.transact(TRANSACTION_getContactStatus, data,
							reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final int addContactWithAlias(String account,
					String nickname) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					data.writeString(account);
					data.writeString(nickname);
					mRemote.transact(TRANSACTION_addContactWithAlias,
							data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final void addContact(Contact contact)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					// The null marker is written before the contact so the stub knows whether to
					// call Contact.CREATOR.
					if (contact != null) {
						data.writeInt(1);
						contact.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_addContact, data,
							reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final void removeContact(Contact contact)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					if (contact != null) {
						data.writeInt(1);
						contact.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_removeContact, data,
							reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final void clearContacts() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					mRemote.transact(TRANSACTION_clearContacts, data,
							reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final boolean isContactExist(String jid)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					data.writeString(jid);
					mRemote.transact(TRANSACTION_isContactExist, data,
							reply, 0);
					reply.readException();
					// Any non-zero int counts as true, matching the stub's 1/0 encoding.
					int i = reply.readInt();
					if (i != 0) {
						return true;
					} else {
						return false;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final int getContactGroupId(String jid)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					data.writeString(jid);
					mRemote.transact(TRANSACTION_getContactGroupId,
							data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final int getContactLevel(String jid)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					data.writeString(jid);
					mRemote.transact(TRANSACTION_getContactLevel,
							data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
			/**
			 * Sends nothing beyond the token; the count comes back as a single int after the
			 * exception header.
			 */
			@Override
			public int getContactCount() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.nordabex.android.im.core.remote.IContactListManager");
					mRemote.transact(TRANSACTION_getContactCount,
							data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	/**
	 * Transaction codes are offsets from FIRST_CALL_TRANSACTION, so they run from 1 up to 17 for
	 * getContactCount. The stub and the proxy in both processes must use the same numbering, so
	 * changing an offset breaks calls between builds that differ.
	 */
	static final int TRANSACTION_addContactListListener = Binder.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_removeContactListListener = Binder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_addSubscriptionListener = Binder.FIRST_CALL_TRANSACTION + 2;
	static final int TRANSACTION_removeSubscriptionListener = Binder.FIRST_CALL_TRANSACTION + 3;
	static final int TRANSACTION_getAllContacts = Binder.FIRST_CALL_TRANSACTION + 4;
	static final int TRANSACTION_getContactList = Binder.FIRST_CALL_TRANSACTION + 5;
	static final int TRANSACTION_addContacts = Binder.FIRST_CALL_TRANSACTION + 6;
	static final int TRANSACTION_countContacts = Binder.FIRST_CALL_TRANSACTION + 7;
	static final int TRANSACTION_getContactStatus = Binder.FIRST_CALL_TRANSACTION + 8;
	static final int TRANSACTION_addContactWithAlias = Binder.FIRST_CALL_TRANSACTION + 9;
	static final int TRANSACTION_addContact = Binder.FIRST_CALL_TRANSACTION + 10;
	static final int TRANSACTION_removeContact = Binder.FIRST_CALL_TRANSACTION + 11;
	static final int TRANSACTION_getContactGroupId = Binder.FIRST_CALL_TRANSACTION + 12;
	static final int TRANSACTION_getContactLevel = Binder.FIRST_CALL_TRANSACTION + 13;
	static final int TRANSACTION_isContactExist = Binder.FIRST_CALL_TRANSACTION + 14;
	static final int TRANSACTION_clearContacts = Binder.FIRST_CALL_TRANSACTION + 15;
	static final int TRANSACTION_getContactCount = Binder.FIRST_CALL_TRANSACTION + 16;
}
