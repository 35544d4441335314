/*
 * Shows a once-per-second counter in a TextView, counting down from a positive total or up from
 * zero otherwise. start schedules a java.util.Timer whose task changes the shared tick on the
 * timer thread and posts a message to a Handler. The Handler renders the tick on its own thread
 * and, for tick messages, stops and calls the finish listener when the tick reaches zero or the
 * total. stop cancels the timer and resets the tick. Static helpers format seconds as an mm:ss
 * clock or as localized minute/second text, optionally wrapped in a string resource template.
 */
package com.nordabex.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {

	private TextView mTextView;
	private boolean countDown;
	private int totalTicks;

	private Timer mTimer;
	private TimerTask mTimerTask;
	private OnFinishListener listener;
	private int formatResId;

	private int mTick;

	/**
	 * Gets what 0 for the immediate render from start and what 1 after each tick; only tick
	 * messages can end the run.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A formatResId of -1 means no template and shows the mm:ss clock; any other id wraps
			// the formatSeconds text.
			if (formatResId == -1) {
				mTextView.setText(formatClock(mTick));
			} else {
				mTextView.setText(formatSecondsWithTemplate(formatResId, mTick));
			}
			if (msg.what == 1) {
				// With a total of 3 the view shows 00:03, 00:02, 00:01, 00:00 and then finishes.
				// When counting up from zero with a total of -1, neither test ever holds, so the
				// count runs until stop is called.
				if (mTick == 0 || mTick == totalTicks) {
					stop();
					if (listener != null) {
						listener.onFinish();
					}
				}
			}
		}
	};

	public CountdownTimer(TextView textView) {
		this(textView, -1, null, -1);
	}

	public CountdownTimer(TextView textView, OnFinishListener listener) {
		this(textView, -1, listener, -1);
	}

	public CountdownTimer(TextView textView, int totalTicks, OnFinishListener listener) {
		this(textView, totalTicks, listener, -1);
	}

	public CountdownTimer(TextView textView, int totalTicks, OnFinishListener listener, int formatResId) {
		this.mTextView = textView;
		this.totalTicks = totalTicks;
		// A total of zero or below, including the -1 the shorter constructors pass, selects
		// counting up.
		this.countDown = totalTicks > 0;
		this.mTick = this.countDown ? this.totalTicks : 0;
		this.listener = listener;
		this.formatResId = formatResId;
	}

	public void start() {
		// Calling stop first means a repeated start discards the running timer and restarts from
		// the initial tick.
		stop();
		mTimer = new Timer();
		mTimerTask = new TickTask();
		// Renders the starting value at once, because the first tick only fires after 1000 ms.
		mHandler.sendEmptyMessage(0);
		mTimer.schedule(mTimerTask, 1000, 1000);
	}

	/**
	 * Returns the tick reached before the reset; a countdown from 10 stopped after 4 ticks returns
	 * 6.
	 */
	public int stop() {
		mHandler.removeMessages(0);
		if (mTimer != null) {
			if (mTimerTask != null) {
				mTimerTask.cancel();
				mTimerTask = null;
			}
			mTimer.cancel();
			mTimer = null;
		}
		int tick = mTick;
		mTick = this.countDown ? totalTicks : 0;
		return tick;
	}

	/**
	 * Runs on the Timer's thread, so it only changes mTick and leaves the view update to the
	 * handler.
	 */
	private class TickTask extends TimerTask {
		@Override
		public void run() {
			if (countDown) {
				mTick--;
			} else {
				mTick++;
			}
			mHandler.sendEmptyMessage(1);
		}
	}

	public static String formatClock(int sec) {
		// 125 gives "02:05"; minutes are not capped, so 3725 gives "62:05".
		return String.format("%02d:%02d", sec / 60, sec % 60);
	}

	public static String formatSeconds(int sec) {
		final Context context = AppContext.getContext();
		String timeStr = null;
		// Values up to and including 60 use the seconds string alone; 125 becomes minute 2 plus
		// the minute_second string formatted with 5.
		if (sec <= 60) {
			timeStr = sec + context.getString(R.string.second);
		} else {
			int min = sec / 60;
			sec = sec % 60;
			timeStr = min + context.getString(R.string.minute_second, sec);
		}
		return timeStr;
	}

	public static String formatSecondsWithTemplate(int resId, int sec) {
		String time = formatSeconds(sec);
		return AppContext.getContext().getString(resId, time);
	}

	public static String formatClockWithTemplate(int resId, int sec) {
		String time = formatClock(sec);
		if (resId != -1) {
			return AppContext.getContext().getString(resId, time);
		}
		return time;
	}

	public interface OnFinishListener {
		public void onFinish();
	}
}
