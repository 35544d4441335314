/*
 * Collects per-user event counts and, once a minute on the Timer's background thread, sends the
 * count for one user to the lesson-record endpoint. add() accumulates under the instance lock, and
 * flush() swaps the map out so counting can go on while a report is sent. stop() cancels the timer
 * and runs one last flush.
 */
package com.nordabex.android.util;

import android.text.TextUtils;

import com.nordabex.android.draw.HandlerHelper;

import com.nordabex.android.core.ApiUrls;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StatsAggregator {
    private static final String TYPE_DRAW = "1";
    private static final String TYPE_AUDIO = "2";

    private static long FLUSH_INTERVAL_MS = 60 * 1000;//60s聚合一次
    private String key;
    private String name;
    private String userId;
    private Map<String, Integer> counts;
    private boolean active;
    private Timer mTimer;
    private TimerTask mTimerTask;

    public StatsAggregator(String name, String key, String userId) {
        this.name = name;
        this.key = key;
        this.userId = userId;

        counts = new HashMap<>();
        active = true;

        // The timer starts here, so the first flush comes one interval after construction.
        start();
    }

    public void add(String userId, int delta) {
        synchronized (this) {
            Integer count = counts.get(userId);
            if (count == null) {
                counts.put(userId, delta);
            } else {
                counts.put(userId, count + delta);
            }
        }
    }

    private void start() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                flush();
            }
        };
        mTimer.scheduleAtFixedRate(mTimerTask, FLUSH_INTERVAL_MS, FLUSH_INTERVAL_MS);
    }

    /**
     * Only the userId given to the constructor is reported; counts for other users go away with
     * the swapped-out map. E.g. add("u1", 3) then add("u1", 2) sends count "5" for "u1" at the
     * next flush.
     */
    private void flush() {
        Logger.debugFormat("eventstats enter %s %s", name, key);
        Map<String, Integer> counts = null;
        synchronized (this) {
            if (this.counts.size() > 0) {
                counts = this.counts;
                this.counts = new HashMap<>();
            }
        }

        if (counts != null) {
            Logger.debugFormat("eventstats %s %s %s %s", name, key, userId, counts);

            Integer count = null;
            synchronized (this) {
                count = counts.get(userId);
                if (count == null || count == 0) {
                    return;
                }
            }

            // Only the names "draw" and "audio" map to a report type, "1" and "2"; any other name
            // sends nothing.
            String type = "draw".equals(name) ? TYPE_DRAW : ("audio".equals(name) ? TYPE_AUDIO : null);
            if (!TextUtils.isEmpty(type)) {
                Map rspd = new HashMap<String, String>();
                rspd.put(StatsReporter.KEY_LESSON_ID, key);
                rspd.put(StatsReporter.KEY_TYPE, type);
                rspd.put("count", count + "");
                HttpClient2.get(ApiUrls.hostApiUrl("lesson_manage/add_lesson_record"), rspd);
            }
        }
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            // A TimerTask is a Runnable, so posting it runs one final flush on the progress
            // handler; cancel() only stops Timer scheduling and does not prevent that run.
            HandlerHelper.getProgress().post(mTimerTask);
            mTimerTask.cancel();
            mTimerTask = null;
        }

        this.active = false;
    }
}
