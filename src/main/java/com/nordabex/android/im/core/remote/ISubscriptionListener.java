package com.nordabex.android.im.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.nordabex.android.app.model.Contact;

/**
 * Binder callback for roster subscription requests, in the form AIDL generates (local binder
 * only, see IImConnection).
 */
public interface ISubscriptionListener extends IInterface {

	void onSubscriptionRequest(Contact from) throws RemoteException;

	abstract class Stub extends Binder implements ISubscriptionListener {
		private static final String DESCRIPTOR = "com.nordabex.android.im.core.remote.ISubscriptionListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ISubscriptionListener asInterface(IBinder obj) {
			return obj == null ? null : (ISubscriptionListener) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
