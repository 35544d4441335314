/*
 * Tracks face-detection reports sent as broadcasts and turns them into throttled listener
 * callbacks. Senders use sendDetection for a yes/no result or sendImageData for a frame; onReceive
 * forwards frames directly and folds results into detectionState. notifyDetection enforces a 5 s
 * minimum gap between callbacks, and repeated identical results are announced again only after 30
 * s. Each accepted result restarts a 15 s message on the handler, which register also starts and
 * unregister cancels.
 */
package com.nordabex.android.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.nordabex.android.util.AppLog;

/**
 * 人脸检测广播接收代码.
 * 接收人脸检测的结果，超时的监听。
 * 收到状态变化时，通知接口侧。
 */
public class FaceDetectReceiver extends BroadcastReceiver {
    
    private static final String ACTION_FACE_DETECT = "com.nordabex.android.core.manager.FaceDetectReceiver.ACTION_FACE_DETECT"; //$NON-NLS-1$
    private static final String EXTRA_DETECTION = "extra_detection"; //$NON-NLS-1$
    private static final String EXTRA_IMAGE_DATA = "extra_image_data"; //$NON-NLS-1$
    private static final String EXTRA_IMAGE_WIDTH = "extra_image_width"; //$NON-NLS-1$
    private static final String EXTRA_IMAGE_HEIGHT = "extra_image_height"; //$NON-NLS-1$
    
    /**
     * Matched by isExcludedModel as case-insensitive prefixes of Build.MODEL.
     */
    private final static String[] excludedModels = new String[] {
        "v819i",
        "s8-701w",
        "mi pad",
        "SM-N9008V",
        "sm-t800",
    };

    private Handler handler = new DetectionHandler(this);

    private Context context;
    private DetectionListener listener;
    private long lastNotifyTime;
    private int detectionState;

    public FaceDetectReceiver(Context context, DetectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.detectionState = 0;
        this.lastNotifyTime = 0;
    }
    
    public static boolean isExcludedModel() {
        String model = Build.MODEL.toLowerCase();
        for (String str : excludedModels) {
            if (model.startsWith(str.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发送人脸检测结果广播.
     * 
     * @param context
     *            上下文对象
     * @param hasFace
     *            是否有人脸
     */
    public static void sendDetection(Context context, boolean hasFace) {
        Intent intent = new Intent(ACTION_FACE_DETECT);
        intent.putExtra(EXTRA_DETECTION, hasFace ? 1 : 0);
        context.sendBroadcast(intent);
    }
    
    public static void sendImageData(Context context, byte[] data, int width, int height) {
        Intent intent = new Intent(ACTION_FACE_DETECT);
        intent.putExtra(EXTRA_IMAGE_DATA, data);
        intent.putExtra(EXTRA_IMAGE_WIDTH, width);
        intent.putExtra(EXTRA_IMAGE_HEIGHT, height);
        // Frames are limited to this app's own package; detection results carry no such limit.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 接收人脸检测结果广播.
     * 
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_FACE_DETECT.equals(intent.getAction())) {
            if (intent.hasExtra(EXTRA_IMAGE_DATA)) {
                byte[] data = intent.getByteArrayExtra(EXTRA_IMAGE_DATA);
                // 176 by 144 is used when the sender left out the size.
                int width = intent.getIntExtra(EXTRA_IMAGE_WIDTH, 176);
                int height = intent.getIntExtra(EXTRA_IMAGE_HEIGHT, 144);
                if (listener != null) {
                    listener.onImageData(data, width, height);
                }
                return;
            }
            
            // A missing or unknown value reads as -1 and falls through to the final else, leaving
            // both state and timeout untouched.
            int detection = intent.getIntExtra(EXTRA_DETECTION, -1);
            if (detection == 0) { // 无人脸
                // Repeated no-face results return before the timeout restart. Example: face
                // announced at t=0, a 0 at 10 s only flips detectionState without calling the
                // listener, another 0 at 12 s is ignored, and one at 31 s calls notifyDetection(0)
                // because over 30 s passed since the last call.
                if (detectionState == detection) {
                    // 30秒没有检测到有人脸，发出no face信号
                    if (System.currentTimeMillis() - lastNotifyTime > 30000) {
                        notifyDetection(0);
                    }
                    // 不需要做任何处理。
                    return;
                }
                detectionState = detection;
            } else if (detection == 1) { // 有人脸
                // A change to face is announced at once, subject to the 5 s gap; if that gap
                // suppresses it, the state is already 1, so later face results wait for the 30 s
                // repeat.
                if (detectionState != detection) {
                    detectionState = detection;
                    notifyDetection(1);
                } else {
                    if (System.currentTimeMillis() - lastNotifyTime > 30000) {
                        notifyDetection(1);
                    }
                }
            } else {
                return;
            }
            
            cancelTimeout();
            scheduleTimeout();
        }
    }

    /**
     * Notify the listener of a detection change, at most once every 5 seconds.
     * @param hasFace 1 if a face is detected, 0 otherwise
     */
    final void notifyDetection(int hasFace) {
        // lastNotifyTime starts at 0, so the first call always passes; a suppressed call leaves
        // lastNotifyTime as it was and is never retried.
        if (System.currentTimeMillis() - lastNotifyTime < 5000) {
            String msg = "FaceDetectReceiver notifyDetection prevent " + hasFace;
            AppLog.flush();
            return;
        }
        String msg = "FaceDetectReceiver notifyDetection " + hasFace;
        AppLog.flush();
        lastNotifyTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onDetectionChanged(hasFace > 0);
        }
    }
    
    /**
     * Schedule detection timeout.
     */
    final void scheduleTimeout() {
        handler.sendEmptyMessageDelayed(0, 15000);
    }

    /**
     * Cancel detection timeout.
     */
    private void cancelTimeout() {
        handler.removeMessages(0);
    }

    /**
     * Register broadcast receiver.
     */
    public final void register() {
        IntentFilter filter = new IntentFilter(ACTION_FACE_DETECT);
        context.registerReceiver(this, filter);
        // Started here so the 15 s window runs even if no result ever arrives.
        scheduleTimeout();
    }

    /**
     * Unregister broadcast receiver.
     */
    public final void unregister() {
        context.unregisterReceiver(this);
        cancelTimeout();
    }

}
