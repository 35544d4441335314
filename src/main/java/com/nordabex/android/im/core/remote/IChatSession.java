package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.nordabex.android.app.model.Command;

/**
 * Binder interface of one chat session (a peer or a room), in the form AIDL generates (local
 * binder only, see IImConnection).
 */
public interface IChatSession extends IInterface {

	String getName() throws RemoteException;

	boolean isGroup() throws RemoteException;

	/** Sends a text message to the session's peer or room; the int is the message type. */
	void inviteParticipant(String text, int type) throws RemoteException;

	void sendCommand(Command command) throws RemoteException;

	void registerChatListener(IChatListener listener) throws RemoteException;

	void unregisterChatListener(IChatListener listener) throws RemoteException;

	void closeSession() throws RemoteException;

	abstract class Stub extends Binder implements IChatSession {
		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IChatSession";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IChatSession asInterface(IBinder obj) {
			return obj == null ? null : (IChatSession) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
