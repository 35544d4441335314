// Stand-in for the Umeng analytics SDK: events are written to the device log, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String value) {
        Log.d("MobclickAgent", eventId + ": " + value);
    }
}
