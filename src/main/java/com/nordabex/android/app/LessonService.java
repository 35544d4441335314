/*
 * A sticky background service that owns a single LessonHost, created in onCreate and released in
 * onDestroy, and returns that host to each client that binds.
 */
package com.nordabex.android.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.nordabex.android.util.Logger;

import org.fenvavia.ngn.LessonHost;

public class LessonService extends Service {
    private LessonHost mLessonHost;

    @Override
    public void onCreate() {
        super.onCreate();

        mLessonHost = new LessonHost(this);
    }

    @Override
    public void onDestroy() {
        Logger.debug("MessageEvent onDestroy");
        if (mLessonHost != null) {
            mLessonHost.release();
            mLessonHost = null;
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to restart the service after it is killed; the start intent
        // itself is ignored.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mLessonHost;
    }
}
