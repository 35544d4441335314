/*
 * Measures upload speed by posting the temp-directory file named after the hash code of the test
 * URL to the monitor's upload URL, timing the request. The result is stored on the monitor in
 * KB/s, as a percent of 128 KB/s and as text. onDone then publishes the monitor's state through
 * the situation report, analytics events and the listener, once all three texts are set. A failure
 * sets the upload text to 0KB/s.
 */
package com.nordabex.android.core.account;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.HttpUtils;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class UploadSpeedTask extends TaskRunner.TaskCallback {

    private StatusMonitor monitor;

    public UploadSpeedTask(StatusMonitor statusMonitor) {
        this.monitor = statusMonitor;
    }

    @Override
    public void onDone() {
        if (TextUtils.isEmpty(monitor.batteryText) || TextUtils.isEmpty(monitor.downloadText)
                || TextUtils.isEmpty(monitor.uploadText)) {
            return;
        }

        // The server report needs a positive lesson id; analytics and the listener do not.
        if (monitor.lessonId > 0) {
            TaskRunner.execute(new SituationReportTask(monitor));
        }

        // 统计数据
        MobclickAgent.onEvent(monitor.context, "BatteryFree", monitor.batteryText);
        MobclickAgent.onEvent(monitor.context, "DownloadRate", monitor.downloadText);
        MobclickAgent.onEvent(monitor.context, "MemoryUsed", monitor.memoryText);
        MobclickAgent.onEvent(monitor.context, "UploadRate", monitor.uploadText);

        if (monitor.listener != null) {
            monitor.listener.onStatus(monitor);
        }
    }

    @Override
    public boolean doWork() {
        Map<String, File> params = new HashMap<String, File>();
        final File file = new File(AppConstants.getTempDir(), String.valueOf(monitor.testUrl.hashCode()));
        params.put("file", file);
        try {
            long start = System.currentTimeMillis();
            final String response = HttpUtils.httpPostMultipart(monitor.uploadUrl, null, params);
            // Bytes per second over the whole request; for example, a 512000-byte file in 2000 ms
            // gives 256000 B/s, 250 KB/s and a percent of 195.
            double speed = file.length() * 1.0 / ((System.currentTimeMillis() - start) / 1000.0);

            monitor.uploadKbps = (long) speed / 1024;
            monitor.uploadPercent = (int) monitor.uploadKbps * 100 / 128;
            monitor.uploadText = Logger.formatFileSize2(speed) + "/s";

            Logger.debug("status monitor upload " + response);
            // Success requires a non-empty response, yet the speed fields are already set even
            // when the response is empty.
            return !TextUtils.isEmpty(response);
        } catch (Exception e) {
            if (AppConstants.DEBUG)
                e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onError() {
        super.onError();
        // This keeps uploadText non-empty after a failure, showing a zero rate.
        monitor.uploadText = "0KB/s";
    }
}
