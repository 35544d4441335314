/*
 * Switches the lesson activity's speakerphone on headset plug events: unplugging turns the speaker
 * on and plugging in turns it off. needsSpeakerRouting is a static device check that is true for
 * the listed model prefixes or for any device with a telephony radio. register subscribes to plug
 * and becoming-noisy broadcasts on the activity, and unregister removes them.
 */
package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ui.LessonActivity;
import com.nordabex.android.util.Logger;

public class HeadsetReceiver extends BroadcastReceiver {

    private final static String[] TABLET_MODELS = new String[] {
            "v919", "s8-701w", "me302c"
    };

    private LessonActivity activity;

    public HeadsetReceiver(LessonActivity activity) {
        this.activity = activity;
    }

    public static boolean needsSpeakerRouting() {
        boolean result = false;
        String model = Build.MODEL.toLowerCase();
        for (String s : TABLET_MODELS) {
            if (model.startsWith(s.toLowerCase())) {
                result = true;
                break;
            }
        }
        if (!result) {
            // Reached only when no model prefix matched; a phone type other than PHONE_TYPE_NONE
            // marks a device with a voice radio.
            TelephonyManager tm = (TelephonyManager)AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                Logger.debug("HeadsetReceiver phone type not none");
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("HeadsetReceiver action " + intent.getAction());

        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
        } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // State 0 means unplugged and 1 means plugged; -1, for a missing extra, leaves the
            // speaker untouched. Since ACTION_HEADSET_PLUG is sticky, registering delivers the
            // current state at once.
            int state = intent.getIntExtra("state", -1);
            if (state == 0) {
                activity.setSpeakerphoneOn(true);
            } else if (state == 1) {
                activity.setSpeakerphoneOn(false);
            }
        }
    }

    public void register() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        activity.registerReceiver(this, filter);
    }

    public void unregister() {
        activity.unregisterReceiver(this);
    }
}
