/*
 * OSS progress callback that only logs the bytes sent so far and the total size for each progress
 * report; it leaves the upload itself untouched.
 */
package com.nordabex.android.core.account;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.nordabex.android.download.Logger;

class UploadProgressLogger implements OSSProgressCallback {

	@Override
	public void onProgress(Object request, long currentSize, long totalSize) {
		Logger.info("ossm PutObject " + "progress currentSize: " + currentSize + " totalSize: " + totalSize);
	}
}
