/*
 * Shows a single-button confirm dialog on the lesson activity whenever the audio-record detection
 * broadcast arrives. Any component can fire that broadcast through sendDetectBroadcast. The
 * activity must call register before the broadcast is delivered, and unregister when done, which
 * also dismisses the dialog if it was ever built.
 */
package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.resource.ResourceIds;

import com.nordabex.android.core.ui.LessonActivity;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;

public class AudioRecordReceiver extends BroadcastReceiver {

    private final static String ACTION_AUDIORECORD_DETECT = "com.nordabex.android.core.manager.FaceDetectReceiver.ACTION_AUDIORECORD_DETECT";

    private LessonActivity activity;
    private ConfirmDialog mConfirmDialog;

    public AudioRecordReceiver(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is built once, on first delivery, and reused, so repeated broadcasts re-show
        // the same instance instead of creating new dialogs.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(activity);
            mConfirmDialog.setMessgae(activity.getString(ResourceIds.StringIds2.device_audiorecord_alert));
            mConfirmDialog.setOkText(activity.getString(ResourceIds.StringIds2.confirm_ok));
            mConfirmDialog.setSingleButton(true);
            mConfirmDialog.setCancelable(true);
        }
        mConfirmDialog.show();
    }

    public static void sendDetectBroadcast(Context cxt) {
        // No package is set, so the broadcast is implicit.
        Intent intent = new Intent(ACTION_AUDIORECORD_DETECT);
        cxt.sendBroadcast(intent);
    }

    public void register() {
        IntentFilter filter = new IntentFilter(ACTION_AUDIORECORD_DETECT);
        activity.registerReceiver(this, filter);
    }

    public void unregister() {
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
        }
        activity.unregisterReceiver(this);
    }
}
