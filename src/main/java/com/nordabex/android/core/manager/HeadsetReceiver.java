/*
 * Listens for headset plug and audio-becoming-noisy broadcasts on behalf of a LessonActivity and
 * reports plug state through setHeadsetState. isHeadsetCheckNeeded decides whether listening
 * applies at all, and register and unregister tie the receiver to the activity.
 */
package com.nordabex.android.core.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.nordabex.android.core.ui.LessonActivity;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.util.AppLog;

/**
 * 耳机接口广播接收代码.
 * 注册，反注册耳机的广播动作.
 * 解析并处理后续动作.
 */
public class HeadsetReceiver extends BroadcastReceiver {

    /** 应该进行耳机判断的机型 */
    private final static String[] headsetModels = new String[] {
        "v919",
        "s8-701w",
        "me302c",
    };
    
    /**
     * 判断是否应该监听耳机.
     * 
     * @return 应该监听耳机
     */
    public static boolean isHeadsetCheckNeeded() {
        // A listed model prefix, compared case-insensitively, is enough; otherwise any device with
        // a telephony radio (phone type other than NONE) also needs the check.
        String model = Build.MODEL.toLowerCase();
        for (String str : headsetModels) {
            if (model.startsWith(str.toLowerCase())) {
                return true;
            }
        }

        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            AppLog.flush();
            return true;
        }
        return false;
    }

    private LessonActivity activity;

    public HeadsetReceiver(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = "HeadsetReceiver action " + intent.getAction();
        AppLog.flush();
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // State 0 passes true and 1 passes false; a missing extra reads as -1 and, like any
            // other value, leaves the activity untouched.
            int status = intent.getIntExtra("state", -1); //$NON-NLS-1$
            if (status == 0) {
                activity.setHeadsetState(true);
            } else if (status == 1) {
                activity.setHeadsetState(false);
            }
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // 暂不处理
        }
    }

    /**
     * 注册耳机动作.
     */
    public final void register() {
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current plug
        // state to onReceive right away.
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        activity.registerReceiver(this, filter);
    }

    /**
     * 反注册耳机动作.
     */
    public final void unregister() {
        // Must follow a register on the same activity, or unregisterReceiver throws.
        activity.unregisterReceiver(this);
    }

}
