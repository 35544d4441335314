/*
 * Holds one token record: a key, access and refresh token strings, separate expiry dates for the
 * access and refresh tokens, and a valid flag. These are plain fields with getters and setters.
 * Nothing here compares the dates with the current time or sets valid from them.
 */
package com.nordabex.android.core.prefs;

import java.util.Date;

public final class SessionToken {

	private String key;

	private String accessToken;
	private String refreshToken;
	/**
	 * Set and read independently of expiry; this class keeps no order between the two dates.
	 */
	private Date refreshExpiry;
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

	public final Date getRefreshExpiry() {
		return refreshExpiry;
	}

	public final void setRefreshExpiry(Date refreshExpiry) {
		this.refreshExpiry = refreshExpiry;
	}
}
