/*
 * Defines the callbacks that a chat service sends to a listener, which may live in another
 * process, along with the Android Binder plumbing that carries them. A caller holding an IBinder
 * uses Stub.asInterface to get either the local object or a Proxy. Each Proxy method writes the
 * interface token and its arguments into a Parcel and calls transact with a transaction code. On
 * the receiving side, Stub.onTransact checks the token, reads the arguments back in the same order
 * and calls the real method. The codes and the argument order must match exactly on both sides, or
 * the receiver misreads the data.
 */
package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.TmErrorInfo;

public interface IChatListener extends IInterface {

	/**
	 * The boolean result travels back to the caller through the reply Parcel as 1 or 0.
	 */
	public abstract boolean onMessage(final IChatSession session, final Message message) throws RemoteException;

	public abstract void onCommand(final IChatSession session, final Command command) throws RemoteException;

	/**
	 * Raw bytes travel as a Parcel byte array, and a null array stays null on the other side.
	 */
	public abstract void onData(IChatSession session, byte[] data) throws RemoteException;

	public abstract void onMessageFailed(final IChatSession session, Message message, TmErrorInfo errorInfo) throws RemoteException;
	
	public abstract void onSessionCreated(IChatSession session) throws RemoteException;

	public abstract void onContactUpdated(IChatSession session, Contact contact) throws RemoteException;

	public abstract void onContactRemoved(IChatSession session, Contact contact) throws RemoteException;

	public abstract void onError(IChatSession session, TmErrorInfo errorInfo) throws RemoteException;

	public abstract void onText(IChatSession session, String text) throws RemoteException;

	public abstract void onSessionClosed(IChatSession session) throws RemoteException;

	/**
	 * Unlike the session callbacks, onNotice, onProgress and onTyping carry no session binder,
	 * only strings or a float.
	 */
	public abstract void onNotice(String from, String message) throws RemoteException;

	public abstract void onProgress(String name, float progress) throws RemoteException;

	public abstract void onTyping(String from, String type) throws RemoteException;

	/**
	 * The real implementation extends this class, and its Binder receives incoming calls in
	 * onTransact.
	 */
	abstract class Stub extends Binder implements IChatListener {

		/**
		 * Every Proxy call writes this token first, and enforceInterface checks it; it also lets
		 * queryLocalInterface find the local object.
		 */
		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IChatListener";

		/**
		 * Stub and Proxy share these codes, so changing one side without the other sends a call to
		 * the wrong method. Code 4 is dispatched to onMessageFailed.
		 */
		static final int TRANSACTION_onMessage = 1;
		static final int TRANSACTION_onCommand = 2;
		static final int TRANSACTION_onData = 3;
		static final int TRANSACTION_onMessageSendFailed = 4;
		static final int TRANSACTION_onSessionCreated = 5;
		static final int TRANSACTION_onContactUpdated = 6;
		static final int TRANSACTION_onContactRemoved = 7;
		static final int TRANSACTION_onError = 8;
		static final int TRANSACTION_onText = 9;
		static final int TRANSACTION_onSessionClosed = 10;
		static final int TRANSACTION_onNotice = 11;
		static final int TRANSACTION_onProgress = 12;
		static final int TRANSACTION_onTyping = 13;

		public Stub() {
			// Registers this object under DESCRIPTOR, so asInterface in the same process gets it
			// back directly instead of a Proxy.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null, and a local object of this interface is returned as is, so its
		 * calls skip parcelling. Any other binder is wrapped in a Proxy that sends transactions.
		 */
		public static com.nordabex.android.im.core.remote.IChatListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && ((iin instanceof com.nordabex.android.im.core.remote.IChatListener)))) {
				return (com.nordabex.android.im.core.remote.IChatListener) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

			switch (code) {
			// Answers the standard interface-descriptor query with DESCRIPTOR.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onMessage: {
				// Rejects a Parcel whose token is not DESCRIPTOR before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				// The session arrives as a binder and is turned back into an IChatSession; a null
				// binder gives a null session.
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				com.nordabex.android.app.model.Message _arg1;
				// A 0 flag means the sender passed null; otherwise a Message follows and is built
				// by its CREATOR.
				if ((0 != data.readInt())) {
					_arg1 = com.nordabex.android.app.model.Message.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				boolean _result = this.onMessage(_arg0, _arg1);
				// Writes the no-exception marker first and then the boolean as 1 or 0, the order
				// in which Proxy.onMessage reads them.
				reply.writeNoException();
				reply.writeInt(((_result) ? 1 : 0));
				return true;
			}
			case TRANSACTION_onCommand: {
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				com.nordabex.android.app.model.Command _arg1;
				if ((0 != data.readInt())) {
					_arg1 = com.nordabex.android.app.model.Command.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				this.onCommand(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onData: {
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				// Reads the length and bytes that writeByteArray wrote on the sending side.
				byte[] _arg1 = data.createByteArray();
				this.onData(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onMessageSendFailed: {
				// Reads an optional Message and then an optional TmErrorInfo, each with its own
				// presence flag, in the order Proxy.onMessageFailed writes them.
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				com.nordabex.android.app.model.Message _arg1;
				if ((0 != data.readInt())) {
					_arg1 = com.nordabex.android.app.model.Message.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				com.nordabex.android.app.model.TmErrorInfo _arg2;
				if ((0 != data.readInt())) {
					_arg2 = com.nordabex.android.app.model.TmErrorInfo.CREATOR.createFromParcel(data);
				} else {
					_arg2 = null;
				}
				this.onMessageFailed(_arg0, _arg1, _arg2);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onSessionCreated: {
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				this.onSessionCreated(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onContactUpdated: {
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				com.nordabex.android.app.model.Contact _arg1;
				if ((0 != data.readInt())) {
					_arg1 = com.nordabex.android.app.model.Contact.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				this.onContactUpdated(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onContactRemoved: {
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				com.nordabex.android.app.model.Contact _arg1;
				if ((0 != data.readInt())) {
					_arg1 = com.nordabex.android.app.model.Contact.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				this.onContactRemoved(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onError: {
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				com.nordabex.android.app.model.TmErrorInfo _arg1;
				if ((0 != data.readInt())) {
					_arg1 = com.nordabex.android.app.model.TmErrorInfo.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				this.onError(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onText: {
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				String _arg1;
				// Strings carry no presence flag, and readString gives back null when null was
				// written.
				_arg1 = data.readString();
				this.onText(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onSessionClosed: {
				data.enforceInterface(DESCRIPTOR);
				IChatSession _arg0;
				_arg0 = com.nordabex.android.im.core.remote.IChatSession.Stub.asInterface(data.readStrongBinder());
				this.onSessionClosed(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onNotice: {
				// No session binder here, so the first value after the token is the first string.
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				_arg0 = data.readString();
				String _arg1;
				_arg1 = data.readString();
				this.onNotice(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onProgress: {
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				_arg0 = data.readString();
				float _arg1;
				// The float follows the name string, in the order Proxy.onProgress writes them.
				_arg1 = data.readFloat();
				this.onProgress(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onTyping: {
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				_arg0 = data.readString();
				String _arg1;
				_arg1 = data.readString();
				this.onTyping(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			}
			// An unknown code goes to Binder's default handling instead of failing here.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Calling side: turns each interface method into a transaction on the remote binder.
		 */
		static final class Proxy implements com.nordabex.android.im.core.remote.IChatListener {

			private IBinder binder;

			Proxy(IBinder remote) {
				binder = remote;
			}

			@Override
			public final IBinder asBinder() {
				// Returns the remote binder rather than this object, which is what
				// writeStrongBinder sends when this listener is passed on.
				return binder;
			}

			@Override
			public final boolean onMessage(IChatSession session, Message message) throws RemoteException {
				// Both Parcels come from the system pool and are recycled in the finally block,
				// even when transact or readException throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null session is sent as a null binder, which the Stub reads back as null.
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					// The 1 or 0 flag before the Message tells the Stub whether a Message follows.
					if ((message != null)) {
						_data.writeInt(1);
						message.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// Flags of 0 make this a blocking call that waits for the reply Parcel.
					binder.transact(Stub.TRANSACTION_onMessage, _data,
							_reply, 0);
					// Rethrows an exception that the remote side reported in the reply, before the
					// result is read.
					_reply.readException();
					// Any non-zero int counts as true.
					_result = (0 != _reply.readInt());
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public final void onCommand(IChatSession session, Command command) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					if ((command != null)) {
						_data.writeInt(1);
						command.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// Same pattern as onMessage, but no result is read; the call still waits for
					// the reply, so remote exceptions surface here.
					binder.transact(Stub.TRANSACTION_onCommand, _data,
							_reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onData(IChatSession session, byte[] data) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					// The array is written with a length prefix, and a null array is sent as a
					// null marker.
					_data.writeByteArray(data);
					binder.transact(Stub.TRANSACTION_onData, _data,
							_reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onMessageFailed(final IChatSession session, final Message message, final TmErrorInfo error) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					if ((message != null)) {
						_data.writeInt(1);
						message.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// The second presence flag is independent of the message flag, so either
					// object can be null on its own.
					if ((error != null)) {
						_data.writeInt(1);
						error.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// Uses code 4, which the Stub routes to onMessageFailed.
					binder.transact(Stub.TRANSACTION_onMessageSendFailed,
							_data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onSessionCreated(IChatSession session) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					// Only the session binder is sent; no payload follows it.
					binder.transact(
							Stub.TRANSACTION_onSessionCreated, _data, _reply,
							0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onContactUpdated(IChatSession session, Contact contact) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					// Contact uses the same 1 or 0 presence flag as Message and Command.
					if ((contact != null)) {
						_data.writeInt(1);
						contact.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					binder.transact(
							Stub.TRANSACTION_onContactUpdated, _data, _reply,
							0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onContactRemoved(IChatSession session, Contact contact) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					if ((contact != null)) {
						_data.writeInt(1);
						contact.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// Same layout as onContactUpdated; only transaction code 7 tells the two
					// apart.
					binder.transact(
							Stub.TRANSACTION_onContactRemoved, _data, _reply,
							0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onError(IChatSession session, TmErrorInfo error) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					// TmErrorInfo gets a presence flag and is written like the Parcelable
					// arguments above.
					if ((error != null)) {
						_data.writeInt(1);
						error.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					binder.transact(
							Stub.TRANSACTION_onError, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onText(IChatSession session, String text) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					// writeString handles null itself, so no presence flag comes before the text.
					_data.writeString(text);
					binder.transact(
							Stub.TRANSACTION_onText, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onSessionClosed(IChatSession session) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((session != null) ? session.asBinder() : null);
					binder.transact(
							Stub.TRANSACTION_onSessionClosed, _data, _reply,
							0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onNotice(String from, String message) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The two strings go in the order from, then message, and the Stub reads them
					// back in that order as its two arguments.
					_data.writeString(from);
					_data.writeString(message);
					binder.transact(
							Stub.TRANSACTION_onNotice, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onProgress(String to, float progress) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The name string is written before the float, matching the read order in
					// onTransact.
					_data.writeString(to);
					_data.writeFloat(progress);
					binder.transact(
							Stub.TRANSACTION_onProgress, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public final void onTyping(String from, String message) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Same layout as onNotice but sent under code 13, so the Stub calls onTyping.
					_data.writeString(from);
					_data.writeString(message);
					binder.transact(
							Stub.TRANSACTION_onTyping, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

}
