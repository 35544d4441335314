/*
 * Carries a network quality integer through an Android broadcast. broadcast() puts the value as an
 * extra on an Intent for ACTION_NETWROK_QUALITY and sends it from the application context.
 * Receiver registers for that same action through its base class, reads the extra back and hands
 * it to its callback.
 */
package org.fenvavia.ngn;

import android.content.Context;
import android.content.Intent;

import com.nordabex.android.app.receiver.BroadcastReceiverBase;
import com.nordabex.android.common.util.AppContext;

public class NetworkQualityDetector {
    public static void broadcast(int quality) {
        Intent action = new Intent(ACTION_NETWROK_QUALITY);
        action.putExtra(EXTRA_QUALITY, quality);
        AppContext.getContext().sendBroadcast(action);
    }

    public static final String ACTION_NETWROK_QUALITY = "org.fenvavia.ngn.VoiceStateDetector.ACTION_NETWROK_QUALITY";
    public static final String EXTRA_QUALITY = "extra_quality";

    public static class Receiver extends BroadcastReceiverBase<Receiver.ICallback> {
        public Receiver(ICallback callback) {
            super(ACTION_NETWROK_QUALITY, callback);
        }

        public interface ICallback {
            void onNetworkQuality(int quality);
        }

        @Override
        protected void onReceiveAction(Context context, Intent intent) {
            // mCallback comes from the base class; when it is null, the broadcast is ignored.
            if (mCallback != null) {
                // A broadcast without the extra gives -1, so callbacks must treat -1 as "no
                // value".
                int quality = intent.getIntExtra(EXTRA_QUALITY, -1);
                mCallback.onNetworkQuality(quality);
            }
        }
    }
}
