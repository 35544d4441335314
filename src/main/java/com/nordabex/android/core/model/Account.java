/*
 * Holds a phone, password, remember-password flag and numeric user id, and derives that id from a
 * server JSON reply.
 */
package com.nordabex.android.core.model;

import com.nordabex.android.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Account {

	private String phone;
	private String password;

	private int userId;
	private boolean rememberPwd = true;

	public static int parseUserId(String json) {
		int id;
		try {
			JSONObject o = new JSONObject(json);
			// Takes the first key present in the order teacherid, parentid, assistantid, else
			// userid; optInt gives 0 for a missing or non-numeric value, so
			// {"parentid":"x","userid":5} yields 0, not 5. Malformed JSON also ends in 0.
			id = o.has("teacherid") ? o.optInt("teacherid") : (o.has("parentid") ? o.optInt("parentid") : (o.has("assistantid") ? o.optInt("assistantid") : o.optInt("userid")));
		} catch (JSONException e) {
			Logger.logError("parseUserId", e);
			id = 0;
		}
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isRememberPwd() {
		return rememberPwd;
	}

	public void setRememberPwd(boolean rememberPwd) {
		this.rememberPwd = rememberPwd;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
