/*
 * Logs the network quality value carried by quality broadcasts; it keeps no state and notifies
 * nothing else.
 */
package com.nordabex.android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordabex.android.util.Logger;

public class NetworkQualityReceiver extends BroadcastReceiver {

    public final static String ACTION_NETWROK_QUALITY = "org.fenvavia.ngn.VoiceStateDetector.ACTION_NETWROK_QUALITY";

    public final static String EXTRA_QUALITY = "extra_quality";

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks a broadcast that carried no quality extra.
        int quality = intent.getIntExtra(EXTRA_QUALITY, -1);
        Logger.i("onAudioQuality", "NetworkQualityReceiver onReceive quality " + quality);
    }
}
