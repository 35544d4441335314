/*
 * Holds one token record: a key, access and refresh token strings, a uid, an expiry date and a
 * valid flag. Each field has a plain getter and setter, with no checks or logic between them.
 */
package com.nordabex.android.core.prefs;

import java.util.Date;

public final class AuthToken {

	private String key;

	private String accessToken;
	private String refreshToken;
	private String uid;
	/**
	 * Getter and setter pass the same Date object through, so a caller that changes it changes
	 * this record too.
	 */
	private Date expiry;
	private boolean valid;

	public final String getKey() {
		return key;
	}

	public final void setKey(String key) {
		this.key = key;
	}

	public final String getAccessToken() {
		return accessToken;
	}

	public final void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public final String getRefreshToken() {
		return refreshToken;
	}

	public final void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public final String getUid() {
		return uid;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public final Date getExpiry() {
		return expiry;
	}

	public final void setExpiry(Date expiry) {
		this.expiry = expiry;
	}

	public final boolean isValid() {
		return valid;
	}

	public final void setValid(boolean valid) {
		this.valid = valid;
	}
}
