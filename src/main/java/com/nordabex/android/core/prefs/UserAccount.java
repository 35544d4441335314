/*
 * Plain holder for a login account's phone, pwd, remember flag and numeric user id, plus a static
 * helper that reads the id from JSON text.
 */
package com.nordabex.android.core.prefs;

import com.nordabex.android.download.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserAccount {

	/**
	 * Takes teacherid if that key exists, otherwise parentid, otherwise userid. For example,
	 * {"parentid":7,"userid":3} gives 7. A value optInt cannot read as a number gives 0. Text that
	 * is not a JSON object is logged and also gives 0.
	 */
	public static int parseUserId(String text) {
		try {
			JSONObject jobj = new JSONObject(text);
			return jobj.has("teacherid") ? jobj.optInt("teacherid")
					: (jobj.has("parentid") ? jobj.optInt("parentid") : jobj
							.optInt("userid"));
		} catch (JSONException e) {
			Logger.error("parseUserId", e);
		}
		return 0;
	}

	private String phone;
	private String pwd;
	/**
	 * Starts as true for a new account; AccountPrefs.loadAccount replaces it with the stored flag,
	 * which is false when none was stored.
	 */
	private boolean rememberPwd = true;
	private int userId;

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getPwd() {
		return pwd;
	}

	public final void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public final boolean isRememberPwd() {
		return rememberPwd;
	}

	public final void setRememberPwd(boolean rememberPwd) {
		this.rememberPwd = rememberPwd;
	}

	public final int getUserId() {
		return userId;
	}

	public final void setUserId(int userId) {
		this.userId = userId;
	}
}
