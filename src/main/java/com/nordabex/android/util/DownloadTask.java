/*
 * Downloads one URL on a pool thread into a ".dt" temp file and renames it to the key name once
 * complete. run() checks free space, optionally asks the server for the real download URL, then
 * tries that URL and, after a non-200 reply or an exception, one fallback from
 * ApiUrls.toPicBackUrl. While bytes are written, progressChecker runs every second on
 * HandlerHelper's progress handler, turning the temp file size into a percentage. All status goes
 * through DownloadManager.notifyProgress under the same key, and run() finishes through onEnd(),
 * which asks the manager to reset that key.
 */
package com.nordabex.android.util;

import android.text.TextUtils;
import android.util.Log;

import http.DownloadUrlParser;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.LogUtil;
import com.nordabex.android.common.util.SpeedCalculator;
import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.draw.HandlerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载文件任务
 */
class DownloadTask implements Runnable {
    private static final String TAG = "DownloadTask";

    /**
     * Stall check: more than this many identical reports in a row stop the progress checker, which
     * at one check per second is about 21 seconds without change.
     */
    private static final int DEFAULT_STALL_LIMIT = 20;//每20次1s检测认为下载停止
    private final boolean fromServer;//是否先从服务端获取下载地址
    public static final int BUFFER_SIZE = 4096;
    private String mFileName;
    private String fileUrl;
    private long speed;
    private long mTotalSize = 0L;

    private boolean running;
    private int lastProgress = 0;
    private int stallCount = 0;
    private String speedText = "";

    private File mDir;
    private int stallLimit = DEFAULT_STALL_LIMIT;

    public DownloadTask(File dir, String fileUrl, boolean fromServer) {
        Logger.info(TAG, "DownloadTask dir " + dir + " fileUrl " + fileUrl);
        mDir = dir;
        this.fileUrl = fileUrl;
        this.fromServer = fromServer;
        // Same hashCode-derived key that DownloadManager uses, so progress and reset land on the
        // manager's entries; it is also the final file name.
        this.mFileName = String.valueOf(this.fileUrl.hashCode());
    }

    @Override
    public void run() {
        Thread.currentThread().setName("DownloadTask:" + mFileName);
        running = true;

        File dir = mDir;
        File toFile = null;
        // Stays true unless a download completes; if it is still true after the loop, the partial
        // temp file is deleted.
        boolean interrupted = true;
        if (isTooSmall(dir)) {
            reportProgress(DownloadManager.STATUS_ERROR_TOO_SMALL);
            onEnd();
            return;
        }
        toFile = new File(dir, mFileName + ".dt");
        // Removes a temp file left by an earlier attempt so writing starts from zero.
        if (toFile.exists()) {
            toFile.delete();
        }

        String url = this.fileUrl;

        if (fromServer) {
            Map params = new HashMap<String, String>();
            params.put("file_url", fileUrl);
            // The server's reply is turned into the real URL by DownloadUrlParser; an empty result
            // ends the task with STATUS_ERROR_URL.
            url = HttpClient2.get(ApiUrls.hostApiUrl("upload/get_download_url"), params);
            url = DownloadUrlParser.parseDownloadUrl(url);

            if (TextUtils.isEmpty(url)) {
                reportProgress(DownloadManager.STATUS_ERROR_URL);
                onEnd();
                return;
            }
        }

        // An empty URL can reach this point only when fromServer is false; the task then ends
        // without reporting any status.
        if (TextUtils.isEmpty(url)) {
            onEnd();
            return;
        }


        // At most two attempts: first the given URL, then the fallback URL; a second non-200 reply
        // or exception reports STATUS_ERROR_DOWNLOAD and leaves the loop.
        boolean retryFlag = true;
        String srcUrl = url;
        while (true) {
            try {
                Logger.debug("downloadtask ing: " + srcUrl);

                // The OkHttp path is taken when a network interceptor is installed, otherwise the
                // Apache DefaultHttpClient path; both follow the same retry rule.
                if (HttpClient2.hasNetworkInterceptor()) {
                    okhttp3.Response resp = app.http.OkHttpManager.getInstance().download(srcUrl);
                    if (resp != null) {
                        int statusCode = resp.code();
                        if (statusCode == HttpStatus.SC_OK) {
                            // The checker starts only after a 200 reply and first runs a second
                            // later; until setToFile is called it sees no file.
                            scheduleProgressCheck();
                            // An unknown length comes back as -1, which makes the checker report 0
                            // throughout.
                            mTotalSize = resp.body().contentLength();
                            InputStream inputStream = resp.body().byteStream();
                            if (inputStream != null) {
                                setToFile(toFile);
                                writeStream(inputStream, toFile);
                                File file = new File(dir, mFileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                                // The finished file replaces any older file with the same name;
                                // only after that is STATUS_DONE (100) reported, which download()
                                // treats as completion.
                                toFile.renameTo(file);
                                interrupted = false;
                                reportProgress(DownloadManager.STATUS_DONE);
                                Logger.debug("downloaded: " + mFileName);
                                break;
                            }
                            // A 200 reply without a stream leaves the loop with no status
                            // reported, and the temp file is then removed.
                            break;
                        } else {
                            LogUtil.w("DownloadTask", "statusCode " + statusCode + " " + mFileName);
                            if (!retryFlag) {
                                reportProgress(DownloadManager.STATUS_ERROR_DOWNLOAD);
                                break;
                            }
                            srcUrl = ApiUrls.toPicBackUrl(srcUrl);
                            retryFlag = false;
                        }
                    } else {
                        // A null OkHttp response ends the loop at once, without trying the
                        // fallback URL.
                        reportProgress(DownloadManager.STATUS_ERROR_DOWNLOAD);
                        break;
                    }
                } else {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpGet get = new HttpGet(srcUrl);
                    HttpResponse resp = httpClient.execute(get);

                    Header[] headers = get.getAllHeaders().clone();
                    Logger.info(TAG, "post HeaderFields " + headers.toString());
                    StatusLine status = resp.getStatusLine();
                    Logger.info(TAG, "post StatusLine " + status.toString() + " Params " + resp.getParams().toString());

                    int statusCode = resp.getStatusLine().getStatusCode();
                    if (statusCode == HttpStatus.SC_OK) {
                        scheduleProgressCheck();
                        HttpEntity resEntity = resp.getEntity();
                        mTotalSize = resEntity.getContentLength();
                        InputStream inputStream = resEntity.getContent();

                        setToFile(toFile);

                        writeStream(inputStream, toFile);
                        File file = new File(dir, mFileName);
                        if (file.exists()) {
                            file.delete();
                        }
                        toFile.renameTo(file);

                        interrupted = false;
                        reportProgress(DownloadManager.STATUS_DONE);
                        Logger.debug("downloaded: " + mFileName);
                        break;
                    } else {
                        LogUtil.w("DownloadTask", "statusCode " + statusCode + " " + mFileName);
                        if (!retryFlag) {
                            reportProgress(DownloadManager.STATUS_ERROR_DOWNLOAD);
                            break;
                        }
                        srcUrl = ApiUrls.toPicBackUrl(srcUrl);
                        retryFlag = false;
                    }
                }
            } catch (Exception e) {
                LogUtil.w(TAG, e);
                // After an exception, low free space is checked first and ends the loop with
                // STATUS_ERROR_TOO_SMALL instead of a retry.
                if (isTooSmall(dir)) {
                    reportProgress(DownloadManager.STATUS_ERROR_TOO_SMALL);
                    break;
                }
                if (!retryFlag) {
                    reportProgress(DownloadManager.STATUS_ERROR_DOWNLOAD);
                    LogUtil.d(TAG, e.getMessage());
                    LogUtil.d(TAG, e.toString());
                    break;
                }
                srcUrl = ApiUrls.toPicBackUrl(srcUrl);
                retryFlag = false;

            }

        }
        // toFile is assigned before the loop, so this cleanup runs whenever no attempt completed.
        if (interrupted && toFile != null) {
            Logger.logVerbose(TAG, "Cleanup %s", toFile);
            setToFile(toFile);
            if (toFile.isFile()) {
                toFile.delete();
            }
        }

        // Cancels any progress check still pending on the handler.
        HandlerHelper.getProgress().removeCallbacks(progressChecker);

        onEnd();
    }


    /**
     * reset is posted to AppContext's handler rather than called here, so it runs on that
     * handler's thread.
     */
    private void onEnd() {
        running = false;
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DownloadManager.getInstance().reset(mFileName);
            }
        });
    }

    private void setToFile(File toFile) {
        LogUtil.d(TAG, toFile.getAbsolutePath());
        this.toFile = toFile;
        Log.i(TAG, "setToFile " + toFile.getName() + " " + toFile.length() + " " + toFile.getAbsolutePath());
    }

    /**
     * Set by setToFile and read by progressChecker on the handler thread; it stays null until the
     * first 200 reply.
     */
    private File toFile;

    private boolean isTooSmall(File dir) {
        long s = Logger.getAvailableStorage(dir.getPath());
        // 10 * 1024 * 1024 = 10,485,760 bytes of free space at the directory's path.
        return (s < (10 * 1024 * 1024)); // 10MB
    }

    /**
     * Every status, percentage or STATUS_ code, also feeds the stall count: 20 followed by 20
     * again raises stallCount to 1, and any change resets it to 0.
     */
    private void reportProgress(int progress) {
        Logger.info(TAG, "reportProgress progress " + progress);
        Logger.debug("reportProgress:" + progress);
        DownloadManager.getInstance().notifyProgress(mFileName, progress, speedText, speed);

        if (progress == lastProgress) {
            stallCount++;
            if (stallCount > stallLimit) {
                running = false;
            }
        } else {
            lastProgress = progress;
            stallCount = 0;
        }
    }

    private Runnable progressChecker = new Runnable() {
        @Override
        public void run() {
            File dstFile = toFile;
            if (dstFile != null) {
                long fileSz = Logger.getFileSize(dstFile);
                long total = mTotalSize;
                int progress = 0;
                // With a known length the percentage is truncated, e.g. 2,048 of 8,192 bytes gives
                // 25; a length of 0 or less reports 0.
                if (total > 0) {
                    // At exact completion it returns without reporting or rescheduling, which
                    // leaves the 100 to run() after the rename.
                    if (fileSz == total) {
                        return;
                    }
                    progress = (int) (fileSz * 100.f / total);
                }

                reportProgress(progress);
            }

            // running turns false through onEnd() or the stall limit; scheduling then stops, and
            // if no file was ever set, STATUS_ERROR_NO_FILE is reported.
            if (running) {
                scheduleProgressCheck();
            } else {
                if (toFile == null) {
                    LogUtil.d(TAG, "null == mToFile");
                    reportProgress(DownloadManager.STATUS_ERROR_NO_FILE);
                }
            }
        }
    };

    /**
     * A one-shot post; each run of progressChecker posts itself again while running is true.
     */
    private void scheduleProgressCheck() {
        HandlerHelper.getProgress().postDelayed(progressChecker, 1000);
    }

    /**
     * speedText and speed are updated after every chunk, so the next reportProgress sends the
     * current rate along with the percentage.
     */
    private void writeStream(InputStream resultStream, File toFile) throws IOException {
        byte[] body = new byte[BUFFER_SIZE];
        FileOutputStream out = new FileOutputStream(toFile);
        SpeedCalculator sCalculator = new SpeedCalculator(mFileName);
        int len;
        while (-1 != (len = resultStream.read(body))) {
            out.write(body, 0, len);
            out.flush();
            speedText = sCalculator.addBytes(len);
            speed = sCalculator.getLastSpeed();
        }
        out.close();
        resultStream.close();
    }

}
