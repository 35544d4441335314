package com.nordabex.android.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/** Wakes RemoteTmService with its HEARTBEAT action once a minute while the IM service runs. */
public class HeartbeatService {
    private static final long INTERVAL = 60 * 1000L;

    private static PendingIntent beat(Context context) {
        Intent intent = new Intent("com.nordabex.android.app.SERVICE.HEARTBEAT", null, context, RemoteTmService.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void startBeating(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL, INTERVAL, beat(context));
    }

    public static void stopBeating(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(beat(context));
    }
}
