package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.im.api.Address;

/**
 * Binder interface that opens chat sessions on a connection, in the form AIDL generates (local
 * binder only, see IImConnection).
 */
public interface IChatSessionManager extends IInterface {

	/** The open session with this peer or room, or null. */
	IChatSession getSession(Address address) throws RemoteException;

	/** Joins the multi-user room under the given nickname. */
	IChatSession createSession(Address room, String nickname) throws RemoteException;

	/** Opens a one-to-one chat; the flag asks to keep it open. */
	IChatSession openSessionWithFlag(Address peer, boolean keep) throws RemoteException;

	abstract class Stub extends Binder implements IChatSessionManager {
		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.IChatSessionManager";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IChatSessionManager asInterface(IBinder obj) {
			return obj == null ? null : (IChatSessionManager) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
