/*
 * Reads the device's call volume and checks camera and microphone permissions, each as a
 * standalone static helper that takes the caller's Context.
 */
package com.nordabex.android.util;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;

import permission.PermissionHelper;

public class DeviceUtil {

    public static int getSystemVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Uses the voice-call stream, not media or ringer; the maximum is only logged, so callers
        // get the raw step index rather than a fraction of the maximum.
        int v = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        Logger.info("DeviceUtil", "getSystemVolume max " + max + " current " + v);
        return v;
    }

    /**
     * 是否有录像权限
     */
    public static boolean hasCameraPermission(Context context) {
        return PermissionHelper.hasPermission(context, Manifest.permission.CAMERA);
    }

    /**
     * 是否有录音权限
     */
    public static boolean hasRecordAudioPermission(Context context) {
        return PermissionHelper.hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }
}
