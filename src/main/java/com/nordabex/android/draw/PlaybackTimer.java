/*
 * Drives whiteboard playback by clock. A java.util.Timer task adds 250 to currentTimeSec every 250
 * ms and posts to tickHandler, which calls updateAtTime on the handler's thread. The constructor
 * creates the DrawDataManager and an SvgWhiteboard that feeds it from the given folder. Ticks flow
 * only after startTimer, and release cancels the timer, drops pending draws and clears data.
 */
package com.nordabex.android.draw;

import android.os.Handler;
import android.os.Message;

import com.nordabex.android.download.Logger;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

final public class PlaybackTimer {

    private Timer timer;
    private DrawDataManager playbackEngine;
    private SvgWhiteboard player;

    private TickTask tickTask;
    private Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs on the Looper of the constructing thread rather than the timer thread; 250
            // matches the tick step.
            playbackEngine.updateAtTime(currentTimeSec, 250);
        }
    };

    private long currentTimeSec = 0;

    public PlaybackTimer(File dir, PageManager pageManager, long startTimeSec, SvgWhiteboard.LessonCallback listener) {
        playbackEngine = new DrawDataManager(pageManager, startTimeSec, 10);
        player = new SvgWhiteboard(dir, playbackEngine, listener);
        Logger.debug("playback startTimeSec: " + startTimeSec);
    }

    public void seek(int seconds) {
        // Later ticks continue from the sought position.
        currentTimeSec = seconds;

        playbackEngine.drawAtTime(seconds);
    }

    public void stop(){
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
        playbackEngine.cancelPendingDraws();
    }

    public void resume(){
        playbackEngine.clearAll();
    }

    public void startTimer(long startTimeSec) {
        if (timer == null) {
            timer = new Timer();
        }
        // Cancelling the old task keeps a single tick stream, while the Timer itself is reused.
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }

        currentTimeSec = startTimeSec;
        tickTask = new TickTask();
        timer.schedule(tickTask, 0, 250);

    }

    public void pause() {
        player.start();
    }

    public void release(){
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }

        if (timer != null){
            timer.cancel();
            timer = null;
        }
        tickHandler.removeMessages(0);
        playbackEngine.cancelPendingDraws();
        playbackEngine.clearData();

        player.stop();
    }

    final class TickTask extends TimerTask {

        @Override
        public void run() {
            // Each tick adds 250 and posts an empty message, so startTimer(0) followed by four
            // ticks reaches 1000.
            currentTimeSec += 250;
            tickHandler.sendEmptyMessage(0);
        }
    }
}
