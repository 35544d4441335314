/*
 * Samples device status during a lesson. start reads memory, raises a muted voice-call volume,
 * registers a battery broadcast receiver and downloads a test file from the tracker host to
 * measure download speed. When that download finishes or fails, an upload task tagged 10003
 * measures upload speed. Each battery broadcast and each completed upload task reports through the
 * situation report (when lessonId is positive), analytics events and the listener, but only once
 * the battery, download and upload texts are all set. stop unregisters the receiver and stops the
 * tagged tasks, and it has an effect only after start.
 */
package com.nordabex.android.core.account;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.umeng.analytics.MobclickAgent;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.DownloadManager;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.TaskRunner;

/**
 * 手机状态监控，监控电池、网速、音量、内存。下载网速根据下载任务的下载速度来衡量。
 */
public final class StatusMonitor {

    /**
     * Voice-call volume as a percentage of the stream maximum, never below 5.
     */
    public int volumePercent;

    /**
     * Download and upload percents scale KB/s against 128, so 64 KB/s gives 50 and any speed above
     * 128 KB/s gives more than 100.
     */
    public int batteryPercent;
    public int downloadPercent;
    public int uploadPercent;
    public int memoryPercent;

    public String memoryText; // 已用内存
    public String batteryText;
    public String downloadText;
    public String uploadText;

    /**
     * Available memory in MB, taken once in start.
     */
    long freeMemoryMb;

    /**
     * Speeds in KB/s, which SituationReportTask sends to the server.
     */
    long downloadKbps;
    long uploadKbps;

    Context context;
    int lessonId;
    StatusListener listener;
    /**
     * Both URLs are built in the constructor from the tracker host and the given port.
     */
    String uploadUrl;
    String testUrl;

    private BatteryReceiver batteryReceiver;

    /**
     * Progress 100 marks a finished test download and any value below -1 marks a failure. Either
     * way an upload measurement follows; all other progress values are ignored.
     */
    private DownloadManager.ProgressListener2 speedListener = new DownloadManager.ProgressListener2() {
        @Override
        public void onUpdate(String taskId, int progress, String speed, long bytesPerSecond) {
            if (!monitoring) {
                return;
            }
            if (progress == 100) {
                downloadText = speed;
                downloadKbps = (bytesPerSecond / 1024);
                // The int cast applies before the multiplication. For example, 256000 B/s gives
                // 250 KB/s and a percent of 195.
                downloadPercent = (int) downloadKbps * 100 / 128;
                TaskRunner.executeTagged(10003, new UploadSpeedTask(StatusMonitor.this));
            } else if (progress < -1) {
                // On failure only the text is set, so downloadKbps and downloadPercent keep their
                // earlier values.
                downloadText = "0KB/s";
                TaskRunner.executeTagged(10003, new UploadSpeedTask(StatusMonitor.this));
            }
        }
    };
    private boolean monitoring;

    public StatusMonitor(Context context, int lessonId, String tracker, String port, StatusListener listener) {
        this.context = context;
        this.lessonId = lessonId;
        this.listener = listener;
        tracker = "http://" + tracker.substring(0, tracker.indexOf(":")) + ":" + port;
        Logger.debug("status monitor url " + tracker);
        this.testUrl = tracker + "/test.data";
        this.uploadUrl = tracker + "/upload.php";
    }

    public void start() {

        final Context context = this.context;

        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        // Converts bytes to MB with integer division; for example, 1610612736 bytes becomes 1536.
        this.freeMemoryMb = mi.availMem / 1024 / 1024;

        String memory = "";
        // totalMem needs API 16. On older versions the percent is fixed at 60 and memoryText stays
        // empty.
        if (Build.VERSION.SDK_INT >= 16) {
            memoryPercent = (int) ((mi.totalMem - mi.availMem) * 100 / mi.totalMem);
            memory = Formatter.formatFileSize(context, mi.totalMem - mi.availMem)
                    + "/" + Formatter.formatFileSize(context, mi.totalMem);
        } else {
            memoryPercent = 60;
        }

        this.memoryText = memory;

        adjustVolume(true);

        final IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryReceiver();
        this.context.registerReceiver(batteryReceiver, batteryFilter);
        // Set before the download starts, so the speed listener and stop act only between start
        // and stop.
        monitoring = true;

        DownloadManager.getInstance().startDownload(AppConstants.getTempDir(),
                testUrl, false, this.speedListener);
    }

    public void refreshVolume() {
        adjustVolume(false);
    }

    /**
     * Loops at most twice. When loud is set and the voice-call volume is 0, it sets the volume to
     * max minus 2 (at least 3), then re-reads it to recompute volumePercent; a max of 7 sets 5.
     */
    private void adjustVolume(boolean loud) {
        while (true) {
            final AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            int level = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

            String response = "status monitor audio " + level + "/" + max;

            Logger.debug(response);

            // Integer percent floored at 5, so a muted stream still shows 5.
            volumePercent = Math.max(5, (100 * level / max));

            if (loud && level == 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, Math.max(3, max - 2), 0);
                loud = false;
            } else {
                break;
            }
        }
    }

    public void stop() {
        if (monitoring) {
            monitoring = false;
            // Guarded by monitoring, so a second stop, or a stop without start, does not
            // unregister twice.
            context.unregisterReceiver(batteryReceiver);
            TaskRunner.stop(10003);
        }
    }

    public static interface StatusListener {
        void onStatus(StatusMonitor status);
    }

    /**
     * 监听电池状态变化的广播
     */
    final class BatteryReceiver extends BroadcastReceiver {

        private StatusMonitor monitor;

        BatteryReceiver() {
            this.monitor = StatusMonitor.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // With defaults of 0 and 100, a missing level reads as 0 percent; level 45 on a
                // scale of 50 gives 90.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                monitor.batteryPercent = level * 100 / scale;
                monitor.batteryText = monitor.batteryPercent + "%";

                // batteryText is always set just above, so this waits for both speed texts.
                // Nothing is reported before the first download and upload results exist.
                if (TextUtils.isEmpty(monitor.batteryText) || TextUtils.isEmpty(monitor.downloadText)
                        || TextUtils.isEmpty(monitor.uploadText)) {
                    return;
                }

                // The server report goes out only for a positive lesson id, while analytics and
                // the listener run regardless.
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
        }

    }
}
