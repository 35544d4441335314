/*
 * Turns face-detection broadcasts into listener callbacks, using one action for both kinds.
 * Intents carrying image bytes are forwarded as frames, while 0/1 toggle intents drive a debounced
 * on/off state. A repeating 15-second handler timeout reports off whenever no 1 toggle arrives in
 * time. Callbacks are throttled to one per 5 seconds, and a repeat of the same state is reported
 * again only after 30 seconds. register starts the timeout, and unregister drops the listener and
 * cancels it.
 */
package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.nordabex.android.util.Logger;

public class FaceDetectReceiver extends BroadcastReceiver {

    public interface DetectionListener {
        void onDetectionChanged(boolean enabled);

        void onFrame(byte[] data, int width, int height);
    }

    private final static String ACTION_FACE_DETECT = "com.nordabex.android.core.manager.FaceDetectReceiver.ACTION_FACE_DETECT";
    private final static String EXTRA_DETECTION = "extra_detection";

    private final static String EXTRA_IMAGE_DATA = "extra_image_data";
    private final static String EXTRA_IMAGE_WIDTH = "extra_image_width";
    private final static String EXTRA_IMAGE_HEIGHT = "extra_image_height";

    private final static String[] SUPPORTED_MODELS = new String[] {
            "v819i", "s8-701w", "mi pad", "SM-N9008V", "sm-t800"
    };

    private Context mContext;
    private DetectionListener listener;

    /**
     * The last toggle value seen, 0 or 1; it starts at 0, so a first 0 toggle is not a change.
     */
    private int lastDetection;
    /**
     * Time of the last listener callback in ms; it starts at 0, so the first notify is never
     * throttled.
     */
    private long lastNotifyTime;

    public FaceDetectReceiver(Context cxt, DetectionListener listener) {
        mContext = cxt;
        this.listener = listener;
        lastDetection = 0;
        lastNotifyTime = 0;
    }

    public static boolean enabled() {
        boolean result = false;
        String model = Build.MODEL.toLowerCase();
        for (String s : SUPPORTED_MODELS) {
            if (model.startsWith(s.toLowerCase())) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static void sendDetectionToggle(Context cxt, boolean enable) {
        Intent intent = new Intent(ACTION_FACE_DETECT);
        intent.putExtra(EXTRA_DETECTION, enable ? 1 : 0);
        cxt.sendBroadcast(intent);
    }

    public static void sendImageData(Context cxt, byte[] buffer, int width, int height) {
        Intent intent = new Intent(ACTION_FACE_DETECT);
        intent.putExtra(EXTRA_IMAGE_DATA, buffer);
        intent.putExtra(EXTRA_IMAGE_WIDTH, width);
        intent.putExtra(EXTRA_IMAGE_HEIGHT, height);
        // Frames are limited to this app's own package, unlike toggles.
        intent.setPackage(cxt.getPackageName());
        cxt.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_FACE_DETECT.equals(intent.getAction())) {

            if (intent.hasExtra(EXTRA_IMAGE_DATA)) {
                byte[] bytes = intent.getByteArrayExtra(EXTRA_IMAGE_DATA);
                int width = intent.getIntExtra(EXTRA_IMAGE_WIDTH, 176);
                int height = intent.getIntExtra(EXTRA_IMAGE_HEIGHT, 144);
                dispatchImageData(bytes, width, height);
                return;
            }

            // -1 means there is no toggle extra; such an intent matches neither branch and is
            // ignored.
            int enabled = intent.getIntExtra(EXTRA_DETECTION, -1);
            if (enabled == 0) {
                // A switch to 0 reports nothing yet; the rescheduled 15 s timeout reports off only
                // if no 1 arrives first. Example: on the very first 0, lastDetection is already 0
                // and lastNotifyTime is 0, so the 30 s check passes and off is reported at once.
                if (lastDetection != enabled) {
                    lastDetection = enabled;
                    cancelTimeout();
                    scheduleTimeout();
                } else if (System.currentTimeMillis() - lastNotifyTime > 30000) {
                    notifyDetection(0);
                }
            } else if (enabled == 1) {
                if (lastDetection != enabled) {
                    lastDetection = enabled;
                    notifyDetection(1);
                } else if (System.currentTimeMillis() - lastNotifyTime > 30000) {
                    notifyDetection(1);
                }
                // Every 1 pushes the timeout back a full 15 s, so off is reported only after 15 s
                // without one.
                cancelTimeout();
                scheduleTimeout();
            }
        }
    }

    private void notifyDetection(int enable) {
        // Suppressed calls are dropped, not queued; the repeating timeout later delivers a missed
        // off.
        if (System.currentTimeMillis() - lastNotifyTime < 5000) {
            Logger.debug("FaceDetectReceiver notifyDetection prevent " + enable);
            return;
        }

        Logger.debug("FaceDetectReceiver notifyDetection " + enable);

        lastNotifyTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onDetectionChanged(enable > 0);
        }
    }

    private void dispatchImageData(final byte[] buffer, final int width, final int height) {
        if (listener != null) {
            listener.onFrame(buffer, width, height);
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs this receiver. Each firing reports off and re-arms itself, repeating every 15 s
     * until cancelled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDetection(0);
            scheduleTimeout();
        }
    };

    private void scheduleTimeout() {
        mHandler.sendEmptyMessageDelayed(0, 15000);
    }

    private void cancelTimeout() {
        mHandler.removeMessages(0);
    }

    public void register() {
        IntentFilter filter = new IntentFilter(ACTION_FACE_DETECT);
        mContext.registerReceiver(this, filter);
        scheduleTimeout();
    }

    public void unregister() {
        listener = null;
        mContext.unregisterReceiver(this);
        cancelTimeout();
    }
}
