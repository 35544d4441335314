/*
 * Keeps one shared list of callbacks and calls each of them when execute runs. HttpSimpleTask
 * calls execute on a login-required error.
 */
package http;

import com.nordabex.android.util.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginManager {
	private static LoginManager instance;
	
	/**
	 * CopyOnWriteArrayList lets a callback register or unregister during execute without a
	 * ConcurrentModificationException; the loop walks the snapshot taken when it started.
	 */
	private List<LoginCallback> callbacks = new CopyOnWriteArrayList<LoginManager.LoginCallback>();

	private LoginManager() {
	}

	public static final LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}
	
	public void registerCallback(LoginCallback callback) {
		Logger.debug("require login registerCallback " + callback);
		// Duplicates are allowed, so a callback added twice is called twice per execute.
		callbacks.add(callback);
	}
	
	public void unregisterCallback(LoginCallback callback) {
		Logger.debug("require login unregisterCallback " + callback);
		callbacks.remove(callback);
	}

	public void execute() {
		Logger.debug("require login execute");
		for (LoginCallback callback : callbacks) {
			callback.onLoginRequired();
		}
	}
	
	public interface LoginCallback{
		void onLoginRequired();
	}
}
