/*
 * Contract for the current user: cache file, login state, id, role, token and nickname.
 */
package com.nordabex.android.core.prefs;

import java.io.File;

public interface UserInfo {
	File getCacheFile();

	boolean isLoggedIn();

	int getUserId();

	int getRole();

	String getToken();

	String getNickname();
}
