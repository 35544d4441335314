/*
 * Uploads the RTC log file on a fresh background thread and reports the outcome. Each uploadLog
 * call starts a new Thread that runs the shared static task. The task fetches an upload token and
 * uploads the file under a unique key. On success it passes on the public download URL; otherwise
 * it passes a fixed failure message.
 */
package com.nordabex.android.core.account;

import com.upload.sdk.http.ResponseInfo;
import com.upload.sdk.storage.UploadCallback;
import com.upload.sdk.storage.Uploader;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.prefs.ParentConfig;
import com.nordabex.android.core.prefs.StudentConfig;
import com.nordabex.android.download.Logger;

import java.io.File;

public final class LogUploader {

	public static void uploadLog() {
		new Thread(uploadTask).start();
	}
	
	private static Runnable uploadTask = new Runnable() {
		
		@Override
		public void run() {
			final File file = AppConstants.getRtcLogFile();
			final String key = AppConstants.buildUniqueName("rtcLog");
			try {
				String token = com.edmodo.cropper.a.a_2.a("", true);
				Logger.info("saveAndSend token received");
				new Uploader().upload(file, key,
						token ,
						new UploadCallback() {
					
					@Override
					public void complete(ResponseInfo info) {
						Logger.info("qiniu"+ info);
						if (info.isOK()) {
							String url = "";
							// The base URL comes from ParentConfig or StudentConfig depending on
							// this check, and the key is appended to it to form the file's URL.
							if (com.edmodo.cropper.a.a_2.c_6()) {
								url = new ParentConfig().getPublicDownloadBaseUrl() + key;
							} else {
								url = new StudentConfig().getPublicDownloadBaseUrl() + key;
							}
							
							if (!"".equals(url)) {
								com.edmodo.cropper.a.a_2.b_16("leoedu", url);
							} else {
								com.edmodo.cropper.a.a_2.b_16("leoedu", "log file does not exist.");
							}
							Logger.info("qiniu" + url);
						} else {
							com.edmodo.cropper.a.a_2.b_16("leoedu", "log file does not exist.");
							Logger.info("saveAndSend failed");
						}
					}
				}, null);
			} catch (Exception e) {
				com.edmodo.cropper.a.a_2.b_16("leoedu", "log file does not exist.");
				Logger.error("saveAndSend", e);
			}
		} 
	};
	
}
