/*
 * Keeps login flags and one saved account in the pref_account shared preferences file. The
 * constructor opens the file once and makes one editor, and every write goes through that editor.
 * The boolean getters read the isFirstLoad and haveLogin flags. saveAccount and loadAccount copy a
 * UserAccount's phone, pwd, remember flag and user id in and out, and each write commits at once.
 */
package com.nordabex.android.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccountPrefs {

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public AccountPrefs(Context context) {
		prefs = context.getSharedPreferences("pref_account",
				Context.MODE_MULTI_PROCESS);
		editor = prefs.edit();
	}

	/**
	 * Returns the isFirstLoad flag, which is true until setRememberPwd has stored false.
	 */
	public final boolean getPhone() {
		return prefs.getBoolean("isFirstLoad", true);
	}

	/**
	 * Returns the haveLogin flag, which is false until setHaveLogin(true) has run.
	 */
	public final boolean getPwd() {
		return prefs.getBoolean("haveLogin", false);
	}

	/**
	 * Always stores false under isFirstLoad, so getPhone returns false from then on.
	 */
	public final void setRememberPwd(boolean flag) {
		editor.putBoolean("isFirstLoad", false);
		editor.commit();
	}

	public final void setHaveLogin(boolean flag) {
		editor.putBoolean("haveLogin", flag);
		editor.commit();
	}

	public final void saveAccount(UserAccount account) {
		editor.putString("phone", account.getPhone());
		editor.putString("pwd", account.getPwd());
		editor.putBoolean("isRememberPwd", account.isRememberPwd());
		editor.putInt("userId", account.getUserId());
		editor.commit();
	}

	public final void setUserId(int userId) {
		editor.putInt("userId", userId).commit();
	}

	public final void saveRememberPwd(Boolean b) {
		editor.putBoolean("isRememberPwd", b).commit();
	}

	/**
	 * Keys never written give an empty phone and pwd, a remember flag of false and user id 0.
	 */
	public final UserAccount loadAccount() {
		UserAccount account = new UserAccount();
		String phone = prefs.getString("phone", "");
		String pwd = prefs.getString("pwd", "");
		Boolean b = prefs.getBoolean("isRememberPwd", false);
		account.setPhone(phone);
		account.setPwd(pwd);
		account.setRememberPwd(b);
		account.setUserId(prefs.getInt("userId", 0));
		return account;
	}
}
