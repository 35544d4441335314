/*
 * Persists login state and one saved account in the pref_account SharedPreferences file. Getters
 * read straight from the file with fixed defaults. Setters write through a single shared editor
 * and commit synchronously before returning. saveAccount and loadAccount move an Account's phone,
 * password, remember flag and user id to and from the file as a unit.
 */
package com.nordabex.android.core.model;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountPref {
	private static final String PREF_NAME = "pref_account";
	private static final String EMPTY = "";

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	private static final String KEY_SYSTEM_ALERT_WINDOW_CANCEL = "isSystemAlertWindowCancel";
	private static final String KEY_FIRST_LOAD = "isFirstLoad";
	private static final String KEY_LOGGED_IN = "haveLogin";
	private static final String KEY_PHONE = "phone";
	private static final String KEY_PWD = "pwd";
	private static final String KEY_REMEMBER_PWD = "isRememberPwd";
	private static final String KEY_USER_ID = "userId";

	@SuppressWarnings("deprecation")
	public AccountPref(Context context) {
		prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
		// One editor is created here and reused by every setter. Each setter commits before it
		// returns, so no change stays pending between calls.
		editor = prefs.edit();
	}

	// ----------- is -----------

	public boolean isSystemAlertWindowCancel() {
		return prefs.getBoolean(KEY_SYSTEM_ALERT_WINDOW_CANCEL, false);
	}

	public boolean isFirstLoad() {
		// Defaults to true, so a fresh install reports a first load until setFirstLoad(false) has
		// been committed.
		return prefs.getBoolean(KEY_FIRST_LOAD, true);
	}

	public boolean isLoggedIn() {
		return prefs.getBoolean(KEY_LOGGED_IN, false);
	}

	// ---------- set -----------

	public void setSystemAlertWindowCancel(boolean v) {
		editor.putBoolean(KEY_SYSTEM_ALERT_WINDOW_CANCEL, v);
		editor.commit();
	}

	public void setFirstLoad(boolean v) {
		editor.putBoolean(KEY_FIRST_LOAD, v);
		// save settings immediately
		editor.commit();
	}

	public void setLoggedIn(boolean v) {
		editor.putBoolean(KEY_LOGGED_IN, v);
		// save settings immediately
		editor.commit();
	}

	public void saveAccount(Account account) {
		editor.putString(KEY_PHONE, account.getPhone());
		editor.putString(KEY_PWD, account.getPassword());
		editor.putBoolean(KEY_REMEMBER_PWD, account.isRememberPwd());
		editor.putInt(KEY_USER_ID, account.getUserId());
		// save settings immediately
		editor.commit();
	}

	public void setUserId(int userId) {
		editor.putInt(KEY_USER_ID, userId).commit();
	}

	/**
	 * v must not be null, since putBoolean unboxes it.
	 */
	public void setRememberPwd(Boolean v) {
		editor.putBoolean(KEY_REMEMBER_PWD, v).commit();
	}

	public Account loadAccount() {
		Account account = new Account();
		String phone = prefs.getString(KEY_PHONE, EMPTY);
		String pwd = prefs.getString(KEY_PWD, EMPTY);
		// Defaults to false here, even though a new Account starts with rememberPwd true. An
		// account that was never saved therefore loads as not remembering, with an empty phone and
		// password and user id 0.
		Boolean rememberPwd = prefs.getBoolean(KEY_REMEMBER_PWD, false);
		account.setPhone(phone);
		account.setPassword(pwd);
		account.setRememberPwd(rememberPwd);
		account.setUserId(prefs.getInt(KEY_USER_ID, 0));
		return account;
	}
}
