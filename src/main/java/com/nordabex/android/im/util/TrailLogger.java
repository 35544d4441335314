package com.nordabex.android.im.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A small trail of what the IM service did (start, stop, connection count...), kept in the
 * preferences "trail": putTrail keeps a value, flush writes the kept values.
 */
public class TrailLogger {
    /** Whether postTask logs the failures of its tasks. */
    public static boolean enabled = false;
    private static final Map<String, String> pending = new HashMap<String, String>();
    private static SharedPreferences prefs;

    private static synchronized SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("trail", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static synchronized String getTrail(Context context, String key) {
        String v = pending.get(key);
        return v != null ? v : prefs(context).getString(key, null);
    }

    public static synchronized void putTrail(Context context, String key, Object value) {
        prefs(context);
        pending.put(key, String.valueOf(value));
    }

    public static synchronized void flush() {
        if (prefs != null && !pending.isEmpty()) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, String> e : pending.entrySet()) {
                editor.putString(e.getKey(), e.getValue());
            }
            editor.apply();
            pending.clear();
        }
    }

    /** Runs the task now; a failure is kept from the caller. */
    public static void postTask(Runnable task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            if (enabled) {
                Log.e("TrailLogger", "task failed", e);
            }
        }
    }
}
