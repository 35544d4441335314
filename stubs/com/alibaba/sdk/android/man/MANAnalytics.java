// Stand-in for the Alibaba Mobile Analytics (MAN) SDK: hits are written to the device log, nothing is sent.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MANAnalytics {
    boolean debug;
    private final MANTracker tracker = new MANTracker(this);

    public void turnOnDebug() {
        debug = true;
    }

    public void init(Application application, Context context) {
    }

    public void turnOffCrashHandler() {
    }

    public void turnOffAutoPageTrack() {
    }

    public void userRegister(String userName) {
        tracker.send(java.util.Collections.singletonMap("register", userName));
    }

    public MANTracker getDefaultTracker() {
        return tracker;
    }

    public static class MANTracker {
        private final MANAnalytics owner;

        MANTracker(MANAnalytics owner) {
            this.owner = owner;
        }

        public void send(Map<String, String> hit) {
            if (owner.debug) {
                Log.d("MAN", String.valueOf(hit));
            }
        }
    }
}
