/*
 * Preference model holding a single session string; its PrefModel base is constructed with the
 * name pref_session_conf.
 */
package com.nordabex.android.core.account;

import com.nordabex.android.core.prefs.PrefModel;

final class SessionPrefs extends PrefModel<SessionPrefs> {

    String session;

    public SessionPrefs() {
        super("pref_session_conf");
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
