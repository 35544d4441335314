/*
 * Partial UserInfo with fixed answers: not logged in and user id 0, both final, plus role 0 and a
 * null nickname that subclasses may override. The cache file and token are left to subclasses.
 */
package com.nordabex.android.core.prefs;

public abstract class UserInfoBase implements UserInfo {

	@Override
	public final boolean isLoggedIn() {
		return false;
	}

	@Override
	public final int getUserId() {
		return 0;
	}

	@Override
	public int getRole() {
		return 0;
	}

	@Override
	public String getNickname() {
		return null;
	}
}
