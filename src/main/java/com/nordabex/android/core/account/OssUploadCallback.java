/*
 * Receives the completion of an OSS put-object upload. On success it builds the file URL from the
 * endpoint, bucket and object name and hands it to the UrlCallback. On failure it only logs the
 * client and service exceptions, and the UrlCallback is not called.
 */
package com.nordabex.android.core.account;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nordabex.android.download.Logger;

class OssUploadCallback implements OSSCompletedCallback {

	private String endpoint;
	private String bucket;
	private String fileName;
	private UrlCallback callback;

	OssUploadCallback(String endpoint, String bucket, String fileName,
			UrlCallback callback) {
		super();
		this.endpoint = endpoint;
		this.bucket = bucket;
		this.fileName = fileName;
		this.callback = callback;
	}

	@Override
	public void onFailure(OSSRequest request,
			ClientException clientExcepion, ServiceException serviceException) {

		// The two exceptions are checked independently, so either, both or neither may be logged
		// for one failure.
		if (clientExcepion != null) {
			// 本地异常如网络异常等
			Logger.error("ossm PutObject onFailure clientExcepion", clientExcepion);
		}
		if (serviceException != null) {
			// 服务异常
			Logger.debug("ossm PutObject ErrorCode"
					+ serviceException.getErrorCode());
			Logger.debug("ossm PutObject RequestId"
					+ serviceException.getRequestId());
			Logger.debug("ossm PutObject HostId"
					+ serviceException.getHostId());
			Logger.debug("ossm PutObject RawMessage"
					+ serviceException.getRawMessage());
		}
	}

	@Override
	public void onSuccess(OSSRequest request, OSSResult result) {
		// The cast relies on the request having been a put-object request; any other result type
		// throws ClassCastException.
		PutObjectResult putObjectResult = (PutObjectResult) result;

		String fileUrl = "";
		String tmp = endpoint.replace("http://", "");
		// The slash is added only when missing, so an endpoint that already ends in "/" does not
		// produce a double slash before the file name.
		if (!tmp.endsWith("/")) {
			tmp += "/";
		}
		fileUrl = "http://" + bucket + "." + tmp + fileName;
		Logger.info("ossm PutObject UploadSuccess " + fileUrl);
		Logger.info("ossm PutObject ETag" + putObjectResult.getETag());
		Logger.info("ossm PutObject RequestId"
				+ putObjectResult.getRequestId());

		// callback is used without a null check, so the constructor must receive a non-null
		// UrlCallback.
		callback.onUrlReady(fileUrl);
	}
}
