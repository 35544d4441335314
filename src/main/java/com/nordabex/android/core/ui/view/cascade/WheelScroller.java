/*
 * Turns touch drags, flings and programmatic scroll requests into vertical scroll distances for a
 * ScrollListener. Drag distances go to the listener straight from onTouchEvent. A fling or a
 * startScroll call instead drives an Android Scroller, which Handler messages poll, each reporting
 * the change in Y since the previous poll. When a scroll phase ends, finishScroll calls onJustify
 * and polls again under MSG_JUSTIFY; once that phase finishes, onScrollFinished fires. The
 * scrolling flag makes sure each onStarted is matched by only one onScrollFinished.
 */
package com.nordabex.android.core.ui.view.cascade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller class handles scrolling events and reports them to a listener.
 */
public class WheelScroller {
	/**
	 * Message code used as the Handler's what value, so a poll can tell the scroll phase apart
	 * from the justify phase.
	 */
	private final int MSG_SCROLL;

	private final int MSG_JUSTIFY;

	/**
	 * Default scrolling duration
	 */
	private final static int DEFAULT_DURATION = 400;

	public final static int MSG_STOP = 1;

	// Listener for changes
	private ScrollListener listener;

	// Context
	private Context context;

	// Scrolling
	private GestureDetector gestureDetector;

	private Scroller scroller;
	/**
	 * Scroller Y at the previous poll. It is reset to 0 whenever a new scroll starts from 0, so
	 * the first delta is measured from the start.
	 */
	private int lastScrollY;
	/**
	 * Y of the last touch event that produced movement, so each move reports only the step since
	 * then.
	 */
	private float lastTouchY;
	/**
	 * True between onStarted and onScrollFinished, so neither callback is sent twice in a row.
	 */
	private boolean scrolling;

	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return true;
		}

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			lastScrollY = 0;
			final int maxY = Integer.MAX_VALUE;
			final int minY = -maxY;
			// Flings from Y 0 with negated velocity and practically unbounded limits. This makes
			// lastScrollY minus currY carry the same sign as the drag distances from onTouchEvent.
			scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, minY,
					maxY);
			sendMessage(MSG_SCROLL);
			return true;
		}
	};

	// Messages
	private Handler handler;
	

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 * @param listener
	 *            the scrolling listener
	 */
	public WheelScroller(Context context, ScrollListener listener) {
		
		MSG_SCROLL = 0;
		MSG_JUSTIFY = 1;
		handler = new Handler() {
			public void handleMessage(Message msg) {
				scroller.computeScrollOffset();
				int currY = scroller.getCurrY();
				int delta = lastScrollY - currY;
				lastScrollY = currY;
				
				if (delta != 0) {
					WheelScroller.this.listener.onScroll(delta);
				}
				
				// Stops the scroller once it is within one pixel of its target, so this poll ends
				// the phase instead of queuing another.
				if (Math.abs(currY - scroller.getFinalY()) < 1) {
					scroller.forceFinished(true);
				}
				// Keeps polling under the same code while the scroller runs. A finished scroll
				// phase moves on to justification, and a finished justify phase ends the whole
				// scroll.
				if (!scroller.isFinished()) {
					handler.sendEmptyMessage(msg.what);
				} else if (msg.what == MSG_SCROLL) {
					finishScroll();
				}
				else{
					notifyFinished();
				}
			}
		};
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);

		scroller = new Scroller(context);

		this.listener = listener;
		this.context = context;
	}

	/**
	 * Set the the specified scrolling interpolator
	 * 
	 * @param interpolator
	 *            the interpolator
	 */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}
	
	public void startScroll(int distance, int time) {
		scroller.forceFinished(true);
		lastScrollY = 0;
		// A time of 0 falls back to DEFAULT_DURATION, which is 400 ms.
		scroller.startScroll(0, 0, 0, distance, time != 0 ? time
				: DEFAULT_DURATION);
		sendMessage(MSG_SCROLL);
		notifyStarted();
	}

	public void stopScroll() {
		scroller.forceFinished(true);
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			// A touch-down halts any fling or justification in progress and drops the pending
			// polls.
			scroller.forceFinished(true);
			removeMessages();
			break;

		case MotionEvent.ACTION_MOVE:
			// perform scrolling
			int distanceY = (int) (event.getY() - lastTouchY);

			if (distanceY != 0) {
				notifyStarted();
				listener.onScroll(distanceY);
				lastTouchY = event.getY();
			}
			break;
		}

		// An ACTION_UP that GestureDetector did not take as a fling starts justification right
		// away; a fling justifies only when its scroll phase ends.
		if (!gestureDetector.onTouchEvent(event)
				&& event.getAction() == MotionEvent.ACTION_UP) {
			finishScroll();
		}
		return true;
	}

	private void sendMessage(int message) {
		// Clears both pending codes first, so only one polling chain runs at a time.
		removeMessages();
		handler.sendEmptyMessage(message);
	}

	private void removeMessages() {
		handler.removeMessages(MSG_SCROLL);
		handler.removeMessages(MSG_JUSTIFY);
	}

	private void finishScroll() {

		listener.onJustify();

		sendMessage(MSG_JUSTIFY);
	}

	private void notifyStarted() {
		if (!scrolling) {
			scrolling = true;
			listener.onStarted();
		}
	}

	void notifyFinished() {
		if (scrolling) {
			listener.onScrollFinished();
			scrolling = false;
		}
	}

	public interface ScrollListener {
		void onStarted();

		void onScroll(int distance);

		void onJustify();

		void onScrollFinished();
	}

}
