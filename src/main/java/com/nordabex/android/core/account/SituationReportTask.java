/*
 * Background task that reports a lesson's conditions. It passes the monitor's lesson id, upload
 * and download speeds in KB/s and free memory in MB as parameters to HttpUtils.httpGet against the
 * set_user_situation API, then logs the response. onDone does nothing.
 */
package com.nordabex.android.core.account;

import com.nordabex.android.core.ApiUrls;
import com.nordabex.android.download.HttpUtils;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * 汇报上课时的网速和空闲内存
 */
final class SituationReportTask extends TaskRunner.TaskCallback {

    private StatusMonitor monitor;

    public SituationReportTask(StatusMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public boolean doWork() {
        Map<String, String> params = new HashMap<String, String>();
        // Values are turned into strings by concatenation, so a speed that was never measured is
        // sent as 0.
        params.put("lessonid", "" + monitor.lessonId);
        params.put("upload_speed", "" + monitor.uploadKbps);
        params.put("download_speed", "" + monitor.downloadKbps);
        params.put("free_memory", "" + monitor.freeMemoryMb);

        final String url = ApiUrls.hostApiUrl("lesson_manage/set_user_situation");
        final String response = HttpUtils.httpGet(url, params);
        Logger.debug("lesson monitor response: " + response);

        // Success is reported even when the response is empty or null.
        return true;
    }

    @Override
    public void onDone() {

    }
}
