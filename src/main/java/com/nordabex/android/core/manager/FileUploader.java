/*
 * Uploads one local file to object storage and passes the resulting public URL, or a bare failure
 * signal, to an UploadCallback. uploadFile reads the common config once to choose the route. The
 * Qiniu route fetches an upload token and builds the URL from the configured public download base.
 * The OSS route builds an OSSClient whose credentials come from StsCredentialProvider, and derives
 * the URL from the endpoint and bucket. Each completion handler calls exactly one of the
 * callback's two methods.
 */
package com.nordabex.android.core.manager;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.BaseConf;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.Logger;
import app.service.UserServiceAccess;
import response.QiniuResponse;
import upload.QiniuUploadCallback;
import upload.QiniuUploader;
import http.UploadTokenFetcher;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONObject;

/**
 * Uploads a file under fileKey and reports the public URL. It uses Alibaba OSS when both endpoint
 * and bucket are configured, and Qiniu otherwise. The callback gets either onSuccess with the URL
 * or onFailure.
 */
public class FileUploader {

	public static void uploadFile(File file,final String fileKey
			,final UploadCallback callback) throws FileNotFoundException {
		BaseConf commonConf = UserServiceAccess.getCommonConf();
		final String endpoint = commonConf.getAliEndpoint();
		final String bucket = commonConf.getAliBucket();
		// TextUtils.isEmpty is true for null as well as "", so a missing endpoint or a missing
		// bucket selects Qiniu; OSS is used only when both are set.
		if(TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(bucket)){
			// 未配置阿里云OSS时改用七牛上传
			String token = UploadTokenFetcher.fetchUploadToken(fileKey, true);
			Logger.debug("ossm saveAndSend token fetched");
			// The token handed to this uploader was requested just above for the same fileKey that
			// the upload uses.
			QiniuUploader qiniuUploader = new QiniuUploader();
			qiniuUploader.upload(file, fileKey, token, new QiniuUploadCallback() {

				@Override
				public void onComplete(String key, QiniuResponse response, JSONObject json) {
					Logger.debug("ossm saveAndSend qiniu" + response);
					if (response.isOk()){
						// The config is read again at completion time rather than reusing
						// commonConf, so the base URL in effect when the upload finishes is the
						// one used.
						String downloadUrlBase=UserServiceAccess.getCommonConf().getPublicDownloadBaseUrl();
						// Plain concatenation inserts no separator, so the base must already end
						// in a slash: base ".../files/" and key "a.jpg" give ".../files/a.jpg",
						// while a base without the slash runs the two together.
						String url = (downloadUrlBase + fileKey);
							callback.onSuccess(url);
					} else{
						callback.onFailure();
						Logger.debug("ossm saveAndSend failed");
					}
				}
			}, null);
			// Without this return the OSS setup below would also run and a second upload would
			// start.
			return;
		}
		
		// The OSS client asks this provider for credentials, so every token comes from the app's
		// own host API and none is stored here.
		OSSFederationCredentialProvider credentialProvider= new StsCredentialProvider();
		
		OSS oss = new OSSClient(AppContext.getContext(), endpoint, credentialProvider);

		// 构造上传请求
		PutObjectRequest put = new PutObjectRequest(bucket, fileKey, file.getAbsolutePath());

		// Only debug builds turn on SDK logging and attach a progress listener; release builds
		// upload with neither.
		if (AppConstants.DEBUG) {
			OSSLog.enableLog();
			// 可以在上传过程中设置进度回调
			put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
				@Override
				public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
					Logger.debug("ossm PutObject progress currentSize: " + currentSize + " totalSize: " + totalSize);
				}
			});
		}

		oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				String https = "";
				if(endpoint.contains("http://")){
					https = "http://";
				}else if(endpoint.contains("https://")){
					https = "https://";
				}
				String replaceEndpointUrl=endpoint.replace(https, "");
				// The slash is added only when it is missing, so an endpoint that already ends in
				// "/" does not produce "//" before the key.
				if(!replaceEndpointUrl.endsWith("/")){
					replaceEndpointUrl=replaceEndpointUrl+"/";
				}
				
				String url = https + bucket + "." + replaceEndpointUrl + fileKey;
				Logger.debug("ossm PutObject UploadSuccess " + url);
				Logger.debug("ossm PutObject ETag" + result.getETag());
				Logger.debug("ossm PutObject RequestId" + result.getRequestId());
				callback.onSuccess(url);
			}
			@Override
			public void onFailure(PutObjectRequest request, ClientException clientExcepion,
					ServiceException serviceException) {
				// 请求异常
				if (clientExcepion != null) {
					// 本地异常如网络异常等
					Logger.log("ossm PutObject onFailure clientExcepion", clientExcepion);
				}
				if (serviceException != null) {
					// 服务异常
					Logger.log("ossm PutObject ErrorCode" + serviceException.getErrorCode());
					Logger.log("ossm PutObject RequestId" + serviceException.getRequestId());
					Logger.log("ossm PutObject HostId" + serviceException.getHostId());
					Logger.log("ossm PutObject RawMessage" + serviceException.getRawMessage());
				}
				// onFailure is reported whether the cause was local, service-side or both; the
				// callback gets no detail, so the log lines above are the only record of the
				// cause.
				callback.onFailure();
			}
		});
	}


	/**
	 * Callers learn only the final URL or that the upload failed, with no progress and no error
	 * cause.
	 */
	public interface UploadCallback{
		void onSuccess(String url);
		void onFailure();
	}


	/**
	 * getFederationToken does a blocking GET to the host's "ali_token/get_token" endpoint and
	 * reads four string fields from the JSON reply. A network error, a reply that is not JSON, or
	 * a missing field (getString throws) is logged, and null is returned in place of a token.
	 */
	private static class StsCredentialProvider extends OSSFederationCredentialProvider{
		@Override
		public OSSFederationToken getFederationToken() {
			try {
				String str = HttpClient2.get(ApiUrls.hostApiUrl("ali_token/get_token"), null);
				Logger.debug("ossm AliOSSFederationCredentialProvider");
				JSONObject jsonObject=new JSONObject(str);
				String accessKeyId=jsonObject.getString("accessKeyId");
				String accessKeySecret=jsonObject.getString("accessKeySecret");
				String securityToken=jsonObject.getString("securityToken");
				String expiration=jsonObject.getString("expiration");
				return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
			} catch (Exception e) {
				Logger.error("ossm AliOSSFederationCredentialProvider",e);
				return null;
			}
		}
	}

}
