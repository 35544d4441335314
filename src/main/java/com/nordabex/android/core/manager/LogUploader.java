/*
 * Uploads the RTC log file on a new background thread and reports the outcome through
 * SessionServiceAccess.track. On success it sends the public download URL; after an upload failure
 * or any exception it sends a fixed message.
 */
package com.nordabex.android.core.manager;

import java.io.File;

import org.json.JSONObject;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.ParentConf;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.util.Logger;
import http.UploadTokenFetcher;
import response.QiniuResponse;
import app.service.SessionServiceAccess;
import app.service.UserServiceAccess;
import upload.QiniuUploadCallback;
import upload.QiniuUploader;

public class LogUploader {
	/**
	 * Keeps no state between runs, so each upload() call starts its own thread that fetches a
	 * token, uploads the same file under a freshly generated name and reports from the callback.
	 */
	private static Runnable uploadTask = new Runnable() {
		@Override
		public void run() {
			File file = AppConstants.getRtcLogFile();
			final String uniqueName = AppConstants.createUniqueId("rtcLog");
			try {
				String token = UploadTokenFetcher.fetchUploadToken("", true);
				Logger.debug("saveAndSend token fetched");
				QiniuUploader uploader = new QiniuUploader();
				uploader.upload(file, uniqueName, token,
						new QiniuUploadCallback() {
							@Override
							public void onComplete(String key,
									QiniuResponse info, JSONObject response) {
								Logger.debug("qiniu" + info);
								if (info.isOk()) {
									String downloadUrl = "";
									// The download URL is the parent or student configuration's
									// base URL with the generated name appended, so base B and
									// name N give B followed by N.
									if (UserServiceAccess.isParent()) {
										downloadUrl = new ParentConf()
												.getPublicDownloadBaseUrl()
												+ uniqueName;
									} else {
										downloadUrl = new StudentConf()
												.getPublicDownloadBaseUrl()
												+ uniqueName;
									}
									if (!"".equals(downloadUrl)) {
										SessionServiceAccess.track("leoedu",
												downloadUrl);
									} else {
										SessionServiceAccess.track("leoedu",
												"log file does not exist.");
									}
									Logger.debug("qiniu" + downloadUrl);
								} else {
									SessionServiceAccess.track("leoedu",
											"log file does not exist.");
									Logger.debug("saveAndSend failed");
								}
							}
						}, null);
			} catch (Exception e) {
				SessionServiceAccess.track("leoedu",
						"log file does not exist.");
				Logger.error("saveAndSend", e);
			}
		}
	};

	public static void upload() {
		new Thread(uploadTask).start();

	}
}
