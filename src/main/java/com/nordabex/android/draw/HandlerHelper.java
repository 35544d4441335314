/*
 * Gives each name one background thread with its own Looper and a Handler bound to it, created on
 * first request and shared afterwards. getOrCreate keeps the instances in a static map guarded by
 * the map's lock; the constructor starts the thread and blocks until LooperThread has built the
 * handler, so post and the remove methods work as soon as an instance is returned. quitAll stops
 * every loop and empties the map.
 */
package com.nordabex.android.draw;

import android.os.Handler;
import android.os.Looper;

import com.nordabex.android.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *  所有线程
 */
public final class HandlerHelper
{
	private Handler handler;

	private static Map<String, HandlerHelper> instances
		= new HashMap<String, HandlerHelper>();

	static final class LooperThread
		implements Runnable
	{
		private HandlerHelper helper;
		
		public LooperThread(HandlerHelper helper) {
			this.helper = helper;
		}
		
		@Override
		public final void run() {
			//Looper.prepare()用来创建一个Looper和一个messagequeue，并且把当前线程配置为Looper线程
			Looper.prepare();
			// The constructor holds this monitor from before start() until wait() releases it, so
			// notify cannot run before the constructor waits.
			synchronized (helper) {
				helper.handler = new Handler();
				helper.notify();
			}
			Looper.loop();//管理刚刚创建的消息队列，接受消息，阻塞在MessageQueue.next()函数上：当新消息到来时，唤醒线程，处理消息，最后再调用阻塞。
		}
	}

	public static HandlerHelper getProgress() {
		return getOrCreate("progress");
	}

	public static HandlerHelper getDrawDataSender() {
		return getOrCreate("drawDataSender");
	}
	
	public static HandlerHelper getDrawDataHandler() {
		return getOrCreate("drawDataHandler");
	}

	public static void quitAll() {
		synchronized (instances) {
			for (HandlerHelper item : instances.values())
				item.handler.getLooper().quit();//结束消息队列
			// A quit thread takes no more work, so later requests start new ones.
			instances.clear();
		}
	}

	private static HandlerHelper getOrCreate(String name) {
		synchronized (instances) {
			HandlerHelper helper;
			if (instances.containsKey(name))
				helper = instances.get(name);
			else {
				helper = new HandlerHelper(name);
				instances.put(name, helper);
			}
			return helper;
		}
	}

	public final void post(Runnable task) {
		handler.post(task);
	}

	public final void postDelayed(Runnable task, long delay) {
		handler.postDelayed(task, delay);
	}
	
	public final void removeCallbacks(Runnable task) {
		handler.removeCallbacks(task);
	}
	
	/**
	 * Removes both posted runnables and messages queued on this thread.
	 */
	public final void removeAllCallbacks() {
		handler.removeCallbacksAndMessages(null);
	}

	private HandlerHelper(String name) {
		synchronized (this) {
			if (handler == null) {
				Thread handlerThread = new Thread(new LooperThread(this));//产生Looper线程
				handlerThread.setName("HandlerHelper#"+name);
				// Runs below the default thread priority.
				handlerThread.setPriority(Thread.MIN_PRIORITY);
				handlerThread.start();
				try {
					wait();//等待Looper线程创建handler
				} catch (InterruptedException e) {
					LogUtil.d("HandlerHelper", "Caught exception while waiting for thread creation.");
					LogUtil.d("HandlerHelper", LogUtil.getStackTraceString(e));
				}
			}
		}
	}
}
