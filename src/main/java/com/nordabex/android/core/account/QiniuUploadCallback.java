/*
 * Upload completion callback. When info.a() returns true it appends the stored key to
 * getPublicDownloadBaseUrl() and passes the result to the UrlCallback; otherwise it only logs, and
 * the UrlCallback is not called.
 */
package com.nordabex.android.core.account;

import com.e.a.a.g;
import com.e.a.b.c_2;
import com.nordabex.android.download.Logger;

class QiniuUploadCallback implements c_2 {
	private String key;
	private UrlCallback callback;

	QiniuUploadCallback(String key, UrlCallback callback) {
		this.key = key;
		this.callback = callback;
	}

	@Override
	public void a(g info) {
				Logger.info("ossm saveAndSend qiniu" + info);
				if (info.a()) {
					String url = com.edmodo.cropper.a.a_2.a_34().getPublicDownloadBaseUrl()
							+ key;
					callback.onUrlReady(url);
				} else
					Logger.info("ossm saveAndSend failed");
	}
}
