/*
 * Shows a seconds count in a TextView, counting down from a positive total or up from zero when
 * the total is not positive. start schedules a TickTask on a java.util.Timer that fires every
 * second after a one-second delay; each tick changes remaining on the timer thread and posts
 * message 1 to the Handler, which renders the text. When remaining reaches 0 or the total, the
 * handler calls stop and then the listener. stop cancels the timer, resets remaining and returns
 * the value it held.
 */
package com.nordabex.android.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.R;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTimer {
	private final class TickTask extends TimerTask {
		public final void run() {
			if (countDown) {
				remaining--;
			} else {
				remaining++;
			}
			handler.sendEmptyMessage(1);
		}
	}

	public static interface OnFinishListener {
		void onFinish();
	}

	private boolean countDown;
	private OnFinishListener listener;
	private int remaining;
	private Timer timer;
	private TickTask tickTask;
	private TextView textView;
	private int totalSeconds;
	private int formatResId;

	private Handler handler = new Handler() {
		public final void handleMessage(Message m) {
			if (formatResId == -1) {
				CountdownTimer.this.textView.setText(CountdownTimer.formatTime(remaining));
			} else {
				CountdownTimer.this.textView.setText(AppContext.getContext()
						.getString(formatResId, CountdownTimer.formatDuration(remaining)));
			}
			// Only tick messages check for the end; message 0 from start just draws the starting
			// value, which for a countdown already equals totalSeconds and would otherwise finish
			// at once.
			if (m.what == 1 && (remaining == 0 || remaining == totalSeconds)) {
				stop();
				if (listener != null) {
					listener.onFinish();
				}
			}
		}
	};

	public CountdownTimer(TextView textView) {
		this(textView, -1, null, -1);
	}

	// totalSeconds 被忽略，固定使用 120 秒
	public CountdownTimer(TextView textView, int totalSeconds,
			OnFinishListener listener) {
		this(textView, 120, listener, -1);
	}

	public CountdownTimer(TextView textView, int totalSecond,
			OnFinishListener listener, int formatResId) {
		this.textView = textView;
		this.totalSeconds = totalSecond;
		this.countDown = totalSecond > 0;
		// A countdown starts at the total, for example 120, while a count-up starts at 0.
		this.remaining = countDown ? totalSeconds : 0;
		this.listener = listener;
		this.formatResId = formatResId;
	}

	public final void start() {
		stop();
		this.timer = new Timer();
		this.tickTask = new TickTask();
		this.handler.sendEmptyMessage(0);
		this.timer.schedule(tickTask, 1000L, 1000L);
	}

	public final int stop() {
		handler.removeMessages(0);
		if (timer != null) {
			if (tickTask != null) {
				tickTask.cancel();
				tickTask = null;
			}
			timer.cancel();
			timer = null;
		}
		int result = remaining;
		// Resetting here means the next start begins from the initial value rather than where this
		// run stopped.
		remaining = countDown ? totalSeconds : 0;
		return result;
	}


	/**
	 * For example, 125 gives minutes 2 and seconds 5, so the result is "02:05".
	 */
	public static String formatTime(int remaining) {
		int minutes = remaining  / 60;
		int seconds = remaining  % 60;
		String time = String.format("%02d:%02d", minutes, seconds);
		return time;
	}
	
	public static String formatDuration(int remaining) {
		String format;
		Context context;
		int minutes, seconds;
		context = AppContext.getContext();
		
		// Up to and including 60 seconds, the text is the plain number followed by the localized
		// seconds suffix.
		if (remaining <= 60) {
			format = context.getString(R.string.second);
			return remaining + format;
		}
		minutes = remaining / 60;
		seconds = remaining % 60;
		// For example, 125 gives "2" followed by the minute_second string formatted with 5.
		format = context.getString(R.string.minute_second, seconds);
		return minutes + format;
	}

}
