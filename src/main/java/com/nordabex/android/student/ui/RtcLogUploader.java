/*
 * Uploads the RTC log file through QiniuUploader on a background thread. The shared runnable first
 * fetches an upload token synchronously. It then hands the file, a newly generated unique key and
 * the token to the uploader. The upload callback logs either the public download URL built from
 * that key or a failure. Any exception from the token fetch or upload start is caught and logged,
 * so the thread ends quietly.
 */
package com.nordabex.android.student.ui;

import uploadresult.QiniuResponse;

import upload.QiniuUploadCallback;
import upload.QiniuUploader;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.util.Logger;

import http.UploadTokenFetcher;

import java.io.File;

import org.json.JSONObject;

public class RtcLogUploader {
    /**
     * Static and reused across runs; each run generates its own key, so repeated uploads are
     * stored under distinct names.
     */
    private static Runnable uploadTask = new Runnable() {

        @Override
        public void run() {
            File file = AppConstants.getRtcLogFile();
            // Final so the callback can rebuild the download address from the same key the file
            // was stored under.
            final String key = AppConstants.createUniqueId("rtcLog");

            try {
                String token = UploadTokenFetcher.fetchUploadToken("", true);
                Logger.debug("saveAndSend token fetched");

                new QiniuUploader().upload(file, key, token, new QiniuUploadCallback() {

                    @Override
                    public void onUploadComplete(String filePath, QiniuResponse qiniuResponse, JSONObject responseBody) {
                        Logger.debug("qiniu" + qiniuResponse);
                        if (qiniuResponse.isOk()) {
                            // The public address is the configured download base with the key
                            // appended.
                            String imgUrl = new StudentConf().getPublicDownloadBaseUrl() + key;
                            if (!"".equals(imgUrl)) {
                            }
                            Logger.debug("qiniu" + imgUrl);
                        } else {
                            Logger.debug("saveAndSend failed");
                        }
                    }
                }, null);
            } catch (Exception e) {
                Logger.error("saveAndSend", e);
            }
        }
    };

    /**
     * Runs the task on a new thread because the token fetch and upload start block on network I/O.
     */
    private static void startUpload() {
        new Thread(uploadTask).start();
    }
}
