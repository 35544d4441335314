/*
 * Receives the final URL of an uploaded file; both upload callbacks call onUrlReady only on
 * success.
 */
package com.nordabex.android.core.account;

public interface UrlCallback {
	void onUrlReady(String url);
}
