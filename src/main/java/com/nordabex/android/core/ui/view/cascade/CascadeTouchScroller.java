/*
 * Turns touch events into a stream of vertical scroll distances for a ScrollListener. Drags are
 * reported directly from handleTouch, while flings and smoothScroll drive a Scroller whose
 * positions a Handler polls and turns into deltas. The message what is a phase: 0 for a fling or
 * programmatic scroll, 1 for the settling scroll after release. Phase 0 ending calls onScrollStop
 * and starts phase 1, and phase 1 ending reports onScrollEnd.
 */
package com.nordabex.android.core.ui.view.cascade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * 滚动器.
 */
public final class CascadeTouchScroller {
	/** 监听接口 */
	private ScrollListener listener;

	/** 封装滚动的Scroller */
	private Scroller scroller;

	/** 上次触摸点的位置 */
	private float lastY;

	/** 上次的滚动位置 */
	private int scrollY;

	/** 是否已经滚动 */
	private boolean scrolling;

	/** 滚动处理器 */
	private Handler scrollHandler;

	/** 手势检测器 */
	private GestureDetector gestureDetector;

	/** 手势事件的监听 */
	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			scrollY = 0;
			// Velocity is negated because the handler reports scrollY minus currY: a downward
			// fling moves currY from 0 to -30, giving delta 30, the same sign as a downward drag.
			scroller.fling(0, scrollY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
			sendScrollMessage(0);
			return true;
		}
	};

	/**
	 * 触屏滚动监听 使用该类的类必须实现这个接口来监听滚动时的行为.
	 */
	public static interface ScrollListener {

		/** 滚动开始 */
		void onScrollStart();

		/** 滚动结束 */
		void onScrollEnd();

		/** 停止 */
		void onScrollStop();

		/** 触屏改变触发 */
		void onScroll(int distance);
	}

	/**
	 * 创建触摸滚动器
	 * 
	 * @param listener
	 *            监听器,用于接收事件
	 */
	public CascadeTouchScroller(Context context, ScrollListener listener) {
		// 监听器
		gestureDetector = new GestureDetector(context, gestureListener);
		// With long press off, a finger held still is not taken as a long press, so later moves
		// and the release still reach onScroll and onFling.
		gestureDetector.setIsLongpressEnabled(false);

		this.scroller = new Scroller(context);
		this.listener = listener;
	}

	/**
	 * 用于当手指离开屏幕后,能自动滚动到指定位置.
	 * 
	 * @param distance
	 *            --要滚动的距离
	 * @param time
	 *            --滚动的持续时间
	 */
	public void smoothScroll(int distance, int time) {
		// 强制终止惯性滚动
		scroller.forceFinished(true);
		// The Scroller restarts at 0, so scrollY must too. A zero time becomes 400 ms, and deltas
		// run opposite to distance: smoothScroll(50, 0) delivers a total of -50.
		scrollY = 0;

		// 初始化滚动的基本属性
		scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
		sendScrollMessage(0);
		notifyScrollStart();
	}

	/**
	 * 强制停止滚动.
	 */
	public void stopScroll() {
		scroller.forceFinished(true);
	}

	/**
	 * 手机触屏事件来自动完成滚动.
	 * 
	 * @param event
	 *            --触屏事件
	 * @return boolean
	 */
	public boolean handleTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			scroller.forceFinished(true);
			clearMessages();
			break;
		case MotionEvent.ACTION_MOVE:
			int distanceY = (int) (event.getY() - lastY);
			if (distanceY != 0) {
				notifyScrollStart();
				listener.onScroll(distanceY);
				lastY = event.getY();
			}
			break;
		}

		// The detector consumes a release that ends in a fling; any other release starts the
		// settling phase.
		if (!gestureDetector.onTouchEvent(event)) {
			// 当手指抬起的时候，自动滚动到可视的区域
			if (event.getAction() == MotionEvent.ACTION_UP) {
				finishScroll();
			}
		}
		return true;
	}

	/**
	 * 发送滚动的消息.
	 * 
	 * @param what
	 *            --消息
	 */
	private void sendScrollMessage(int what) {
		clearMessages();
		scrollHandler.sendEmptyMessage(what);
	}

	// 当滚动完成后.回滚到可视的区域
	private void finishScroll() {
		listener.onScrollStop();
		// onScrollStop runs before this send, so a listener that calls smoothScroll inside it has
		// that phase-0 message cleared here, and the scroll then ends with notifyScrollEnd.
		sendScrollMessage(1);
	}

	// 滚动处理器,用于处理对滚动的处理
	{
		// The no-argument Handler uses the Looper of the thread that constructs this object.
		scrollHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 假设移动还没有完成,继续移动
				scroller.computeScrollOffset();
				int currY = scroller.getCurrY();
				int delta = scrollY - currY;
				scrollY = currY;
				if (delta != 0) {
					listener.onScroll(delta);
				}
				// 已到达终点时,强制结束滚动
				if (Math.abs(currY - scroller.getFinalY()) <= 0) {
					scroller.forceFinished(true);
				}
				// 判断是否还没结束
				if (!scroller.isFinished()) {
					// Re-posting with the same what keeps the phase and polls the Scroller again
					// on the next pass of the queue.
					scrollHandler.sendEmptyMessage(msg.what);
				} else {
					// 判断是否处理滚动还是处理结束后的为规整问题(判断是否还没显示正确)
					if (msg.what == 0)
						finishScroll();
					else
						notifyScrollEnd();
				}
			}
		};
	}

	/**
	 * 清除滚动的消息
	 */
	private void clearMessages() {
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
	}

	/**
	 * 提示监听,滚动开始
	 */
	private void notifyScrollStart() {
		if (!scrolling) {
			scrolling = true;
			listener.onScrollStart();
		}
	}

	/**
	 * 提示监听,滚动结束 需要注意的是滚动结束和停止不是同一回事
	 */
	void notifyScrollEnd() {
		if (scrolling) {
			listener.onScrollEnd();
			scrolling = false;
		}
	}
}
