/*
 * Broadcasts a login-required signal to every registered callback in registration order. The
 * copy-on-write list lets callbacks register or unregister while a broadcast runs without breaking
 * the loop; such changes take effect from the next broadcast. getInstance creates the single
 * instance lazily without locking.
 */
package com.nordabex.android.core.http;

import com.nordabex.android.download.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginCallbacks {
	public static interface LoginCallback {
		void onLoginRequired();
	}

	private static LoginCallbacks instance;
	private List<LoginCallback> callbacks = new CopyOnWriteArrayList<LoginCallback>();

	public static final LoginCallbacks getInstance() {
		if (instance == null) {
			instance = new LoginCallbacks();
		}
		return instance;
	}

	private LoginCallbacks() {
	}

	public final void register(LoginCallback callback) {
		Logger.log("require login registerCallback " + callback);
		callbacks.add(callback);
	}

	public final void unregister(LoginCallback callback) {
		Logger.log("require login unregisterCallback " + callback);
		callbacks.remove(callback);
	}

	public final void notifyLoginRequired() {
		Logger.log("require login execute");
		for (LoginCallback callback : callbacks) {
			callback.onLoginRequired();
		}
	}
}
