/*
 * Drives timed replay of recorded drawing. A Timer ticks every 250 ms on its own thread, advances
 * currentTimeMs and posts to a Handler, which calls DrawDataManager.updateAt on the thread that
 * created the controller. startPlayback sets the start time and begins ticking, and pause stops
 * ticks and drawing. seekTo draws a single moment, and release tears down the timer, pending
 * messages, data manager and loader.
 */
package app.draw;

import android.os.Handler;
import android.os.Message;

import com.nordabex.android.util.Logger;

import java.io.File;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PlaybackController {
	private LessonLoader mBatchParser;
	private static final long TICK_INTERVAL_MS = 250L;

	private Timer mTimer;
	private TimerTask mTimerTask;
	private DrawDataManager mDrawDataManager;
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			mDrawDataManager.updateAt(currentTimeMs, TICK_INTERVAL_MS);
		}

	};

	private long currentTimeMs = 0;

	public PlaybackController(File videoFile, PageManager pageManager, long startTimeSec, LessonLoader.LessonListener listener) {
		mDrawDataManager = new DrawDataManager(pageManager, startTimeSec, 10);
		mBatchParser = new LessonLoader(videoFile, mDrawDataManager, listener);
		Logger.debug("playback startTimeSec: " + startTimeSec);
	}

	public Set<String> getDrawnKeys() {
		return mDrawDataManager.getVideoKeys();
	}

	public void seekTo(int msec, boolean isSlient) {
		currentTimeMs = msec;
		mDrawDataManager.drawAt(msec);
	}

	public void pause() {
		// Only the task is cancelled; the Timer is kept for the next startPlayback.
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}

		mDrawDataManager.cancelPendingDraws();
		mDrawDataManager.disableDrawing();
	}

	public void clearAll() {
		mDrawDataManager.clearAll();
	}

	public void startPlayback(long startTime) {
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}

		// The first tick runs at once but adds 250 before posting, so startPlayback(1000) reports
		// 1250, 1500 and so on.
		currentTimeMs = startTime;
		mTimerTask = new PlaybackTicker();
		mTimer.schedule(mTimerTask, 0, TICK_INTERVAL_MS);
		mDrawDataManager.enableDrawing();
	}

	public void pumpBatch() {
		mBatchParser.scheduleLoad();
	}

	public void release() {
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}

		// After release mTimer is null, so a later startPlayback builds a new Timer.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}

		mHandler.removeMessages(0);
		mDrawDataManager.cancelPendingDraws();
		mDrawDataManager.release();
		mBatchParser.stop();
	}

	private class PlaybackTicker extends TimerTask {
		private static final boolean DEBUG = false;

		public void run() {
			currentTimeMs += TICK_INTERVAL_MS;
			mHandler.sendEmptyMessage(0);
		}
	}
}
