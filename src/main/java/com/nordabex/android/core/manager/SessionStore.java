/*
 * Stores one session string in a PrefModel named "pref_session_conf". saveSession writes it
 * through a new model instance, and getSession reads it through another. A null session is saved
 * as "".
 */
package com.nordabex.android.core.manager;

import com.nordabex.android.core.model.PrefModel;

public class SessionStore {

	public static void saveSession(String session) {
		if (session == null) session = "";
		SessionPref pref = new SessionPref();
		pref.setSession(session);
		pref.save();
	}

	public static String getSession() {
		return new SessionPref().getSession();
	}

	private static class SessionPref extends PrefModel<SessionPref> {

		String session;

		public SessionPref() {
			super("pref_session_conf");
		}

		public String getSession() {
			return session;
		}

		public void setSession(String session) {
			this.session = session;
		}
	}
}
