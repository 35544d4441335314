package com.nordabex.android.download;

import android.text.TextUtils;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ApiUrls;
import http.DownloadUrlParser;
import com.nordabex.android.common.util.LogUtil;
import com.nordabex.android.common.util.SpeedCalculator;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.draw.HandlerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Runnable that DownloadManager.enqueue submits to download one file into targetDir and report
 * progress under its key. A remote source first asks the API for the real URL. The task then GETs
 * that URL, retrying once with ApiUrls.toPicBackUrl after a failure, streams the body into
 * "<key>.dt" and renames it to "<key>" on success. While the copy runs, progressPoller repeats
 * every second on HandlerHelper.getProgress()'s handler and turns the file size into a percent.
 * Results are reported as 100 or as a negative code, and run finishes by calling finish so that
 * DownloadManager clears the key.
 */
final class DownloadTask implements Runnable {
    private static final String TAG = "DownloadTask";
    private final boolean isRemote;
    /**
     * Taken from the HTTP entity, which gives a negative value when the length is unknown; the
     * poller then reports 0 percent.
     */
    private long contentLength;
    /**
     * Set only once a 200 response arrives, or during cleanup; the poller measures this file.
     */
    private File outputFile;
    /**
     * Speed text from SpeedCalculator, sent with every report.
     */
    private String progressInfo;
    /**
     * The poller reschedules itself only while this is true; finish clears it, and so does the
     * stall check in reportProgress.
     */
    private boolean running;
    private Runnable progressPoller;
    private long speed;
    private File targetDir;
    private String sourceUrl;
    private int lastProgress;
    private int unchangedCount;
    private String taskKey;
    /**
     * Stall check: if more than 20 reports in a row equal lastProgress, running goes false. For
     * example, a report of 37 sets the count to 0, and the 21st repeat of 37 brings it to 21,
     * which is above 20, so polling stops.
     */
    private int maxUnchangedPolls;

    public DownloadTask(File targetDir, String sourceUrl, boolean isRemote) {
        this.contentLength = 0L;
        this.lastProgress = 0;
        this.unchangedCount = 0;
        this.progressInfo = "";
        this.maxUnchangedPolls = 20;
        this.progressPoller = new Runnable() {
            @Override
            public final void run() {
                if (DownloadTask.this.outputFile != null) {
                    long size = Logger.getDirectorySize(DownloadTask.this.outputFile);
                    long length = DownloadTask.this.contentLength;
                    int percent = 0;
                    if (length > 0L) {
                        // Once the file reaches the full length, polling stops without a report;
                        // run sends 100 after the rename.
                        if (size == length) {
                            return;
                        }
                        // For example, 2,621,440 bytes of 10,485,760 gives 25.
                        percent = (int) (size * 100.0F / length);
                    }
                    DownloadTask.this.reportProgress(percent);
                }
                if (DownloadTask.this.running) {
                    DownloadTask.this.schedulePoll();
                } else if (DownloadTask.this.outputFile == null) {
                    LogUtil.e("DownloadTask", "null == mToFile");
                    DownloadTask.this.reportProgress(-54);
                }
            }
        };
        this.targetDir = targetDir;
        this.sourceUrl = sourceUrl;
        this.isRemote = isRemote;
        // Must match DownloadManager's key rule, because notifyProgress and clearTask look up this
        // key.
        this.taskKey = (this.isRemote ? this.sourceUrl : String.valueOf(this.sourceUrl.hashCode()));
    }

    public final void run() {
        // Naming the worker thread after the key makes it easy to tell tasks apart.
        Thread.currentThread().setName("DownloadTask:" + this.taskKey);
        this.running = true;
        File dir = this.targetDir;
        // Low storage reports -55 before any network request is made.
        if (isFileTooSmall(dir)) {
            reportProgress(-55);
            finish();
        } else {
            // Data is written to a temporary "<key>.dt" first, and any leftover from an earlier
            // run is removed.
            File file = new File(dir, this.taskKey + ".dt");
            if (file.exists()) {
                file.delete();
            }
            String url;
            if (this.isRemote) {
                HashMap params = new HashMap();
                params.put("file_url", sourceUrl);
                // httpGet returns "" on failure, so a failed lookup reaches the empty check below
                // and reports -58.
                url = DownloadUrlParser.parseDownloadUrl(HttpUtils.httpGet(ApiUrls.hostApiUrl("upload/get_download_url"),
                        params));
                if (TextUtils.isEmpty(url)) {
                    reportProgress(-58);
                    finish();
                    return;
                }
            } else {
                url = this.sourceUrl;
            }
            if (!TextUtils.isEmpty(url)) {
                // once allows exactly one retry, with the URL rewritten by ApiUrls.toPicBackUrl, after a non-200
                // status or an exception.
                boolean once = true;
                // Stays true unless the 200 branch completes the copy and the rename.
                boolean failed = true;
                while (true) {
                    try {
                        Logger.log("downloadtask ing: " + url);
                        // A new client is created for each attempt, including the retry.
                        HttpClient client = new DefaultHttpClient();
                        HttpResponse response = client.execute(new HttpGet(url));
                        int statusCode = response.getStatusLine().getStatusCode();
                        if (statusCode == 200) {
                            // The poll is scheduled before copying so that progress reports arrive
                            // while copyStream blocks.
                            schedulePoll();
                            HttpEntity entity = response.getEntity();
                            this.contentLength = entity.getContentLength();
                            InputStream is = entity.getContent();
                            // outputFile is set before the copy starts so the poller can measure
                            // the growing file.
                            setOutputFile(file);
                            copyStream(is, file);
                            // Any earlier finished file is removed so the rename can put the new
                            // one in its place.
                            File afterDownLoadFile = new File(dir, this.taskKey);
                            if (afterDownLoadFile.exists()) {
                                afterDownLoadFile.delete();
                            }
                            file.renameTo(afterDownLoadFile);
                            failed = false;
                            // 100 is reported only after the rename.
                            reportProgress(100);
                            Logger.log("downloaded: " + this.taskKey);
                            break;
                        } else {
                            LogUtil.w("DownloadTask", "statusCode " + statusCode + " " + this.taskKey);
                            // The first non-200 status retries with the rewritten URL; a second
                            // one reports -52.
                            if (once) {
                                once = false;
                                url = ApiUrls.toPicBackUrl(url);
                                continue;
                            } else {
                                reportProgress(-52);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e("DownloadTask", e);
                        // After an exception, low storage reports -55 instead of retrying.
                        if (isFileTooSmall(dir)) {
                            reportProgress(-55);
                        } else if (once) {
                            once = false;
                            url = ApiUrls.toPicBackUrl(url);
                            continue;
                        } else {
                            reportProgress(-52);
                            LogUtil.e("DownloadTask", e.getMessage());
                            LogUtil.e("DownloadTask", e.toString());
                        }
                        break;
                    }
                }
                // A second non-200 status also ends here, with failed still true and -52 reported.
                if (failed) {
                    LogUtil.errorFormat("DownloadTask", "Cleanup %s", file);
                    setOutputFile(file);
                    // The partial temp file is deleted; the isFile check skips this when nothing
                    // was created.
                    if (file.isFile()) {
                        file.delete();
                    }
                }
                // Removes any poll still queued so no percent report follows the final result.
                HandlerHelper.getProgress().removeCallbacks(this.progressPoller);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * clearTask is posted to AppContext.getHandler()'s handler instead of running on this worker thread.
     */
    private void finish() {
        // Clearing running stops the poller from rescheduling.
        this.running = false;
        AppContext.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                DownloadManager.getInstance().clearTask(DownloadTask.this.taskKey);
            }
        });
    }

    private void setOutputFile(File f) {
        LogUtil.e(TAG, f.getAbsolutePath());
        this.outputFile = f;
    }

    private static boolean isFileTooSmall(File file) {
        // The threshold is 10485760 bytes (10 MiB) of available space at the directory's path.
        return Logger.getAvailableSize(file.getPath()) < 10485760L;
    }

    private void reportProgress(int n) {
        Logger.log("reportProgress:" + n);
        DownloadManager.getInstance().notifyProgress(this.taskKey, n, this.progressInfo, this.speed);
        // Every report counts toward the stall check, including percents and final codes.
        if (n == this.lastProgress) {
            ++this.unchangedCount;
            if (this.unchangedCount > this.maxUnchangedPolls) {
                this.running = false;
            }
        } else {
            this.lastProgress = n;
            this.unchangedCount = 0;
        }
    }

    private void schedulePoll() {
        // The next poll runs about one second later on the progress handler.
        HandlerHelper.getProgress().postDelayed(this.progressPoller, 1000L);
    }

    private void copyStream(final InputStream is, final File toFile) throws IOException {
        byte[] arrayOfByte = new byte[4096];
        int i = 0;
        FileOutputStream fos = new FileOutputStream(toFile);
        SpeedCalculator meter = new SpeedCalculator(this.taskKey);
        while ((i = is.read(arrayOfByte)) != -1) {
            fos.write(arrayOfByte, 0, i);
            // Flushing each 4 KB chunk keeps the file size on disk close to the bytes read, which
            // the poller relies on.
            fos.flush();
            boolean bool = AppConstants.DEBUG;
            // The speed text and speed are updated per chunk, so the next report carries them.
            this.progressInfo = meter.addBytes(i);
            this.speed = meter.getLastSpeed();
        }
        fos.close();
        is.close();
    }
}
