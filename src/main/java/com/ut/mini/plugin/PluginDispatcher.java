/*
 * Fans events out by id to registered PluginListener objects through one shared instance. dispatch
 * starts a background HandlerThread on its first call. It then checks each listener whose
 * getEventIds contains the id: it calls onEvent at once on the caller's thread, or posts a
 * PendingEvent to that background thread. Synchronous delivery applies to listeners registered
 * with isSync and to every event with id 1. register and dispatch are both synchronized on the
 * instance.
 */
package com.ut.mini.plugin;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

public final class PluginDispatcher {
	private static PluginDispatcher instance = new PluginDispatcher();
	private HandlerThread handlerThread = null;
	private Handler handler = null;
	private List<PluginListener> syncListeners = new LinkedList();
	private List<PluginListener> listeners = new LinkedList();

	public static PluginDispatcher getInstance() {
		return instance;
	}

	private PluginDispatcher() {
	}

	/**
	 * A null or already registered listener is ignored. Every accepted listener goes into
	 * listeners, and into syncListeners when isSync is true.
	 */
	public synchronized void register(PluginListener listener, boolean isSync) {
		// An async registration cannot later be turned sync, because the repeat call is ignored
		// even when isSync differs.
		if ((listener != null) && (!listeners.contains(listener))) {
			listeners.add(listener);
			if (isSync) {
				syncListeners.add(listener);
			}
		}
	}

	/**
	 * Scans the whole array without stopping early; a null array matches nothing.
	 */
	private static boolean containsEventId(int eventId, int[] eventIds) {
		boolean result = false;
		if (eventIds != null) {
			for (int id : eventIds) {
				if (id == eventId) {
					result = true;
				}
			}
		}
		return result;
	}

	public synchronized boolean dispatch(int eventId, Object args) {
		boolean result = false;
		// Created on the first dispatch and reused by every later one.
		if (handler == null) {
			this.handlerThread = new HandlerThread("UT-PLUGIN-ASYNC");
			this.handlerThread.start();
			handler = new Handler(this.handlerThread.getLooper()) {
				@Override
				public final void handleMessage(Message msg) {
					switch (msg.what) {
					case 1:
						if ((msg.obj instanceof PendingEvent)) {
							PendingEvent pendingEvent = (PendingEvent) msg.obj;
							PluginListener target = pendingEvent.getListener();
							int id = pendingEvent.getEventId();
							Object payload = pendingEvent.getPayload();
							if (target != null) {
								// Exceptions from an asynchronous listener are swallowed, while
								// the synchronous path prints them.
								try {
									target.onEvent(id, payload);
								} catch (Throwable ignored) {
								}
							}
						}
						break;
					}
				}
			};
		}
		if (listeners.size() > 0) {
			for (PluginListener listener : listeners) {
                int[] ids = listener.getEventIds();
				if ((ids != null) && (containsEventId(eventId, ids))) {
					// syncListeners is non-null as constructed, so the path is decided by list
					// membership and by the eventId 1 override.
					if ((eventId != 1) && ((syncListeners == null)
							|| (!syncListeners.contains(listener)))) {
						// delivered on the plugin thread
						PendingEvent event = new PendingEvent();
						event.setEventId(eventId);
						event.setPayload(args);
						event.setListener(listener);
						Message message = Message.obtain();
						message.what = 1;
						message.obj = event;
						handler.sendMessage(message);
						// Queuing counts as delivery, so true does not mean the listener has run
						// or succeeded.
						result = true;
					} else {
						try {
							listener.onEvent(eventId, args);
							// A synchronous listener that throws leaves result unchanged, and the
							// loop moves on to the next listener.
							result = true;
						} catch (Throwable t) {
							t.printStackTrace();
						}
					}
				}
			}
		}
		// True when at least one matching listener was queued or called without throwing; false
		// when there are no listeners or no matches.
		return result;
	}

	static final class PendingEvent {
		private int eventId = 0;
		private Object payload = null;
		private PluginListener listener = null;

		public final int getEventId() {
			return eventId;
		}

		public final void setEventId(int eventId) {
			this.eventId = eventId;
		}

		public final Object getPayload() {
			return payload;
		}

		public final void setPayload(Object payload) {
			this.payload = payload;
		}

		public final PluginListener getListener() {
			return listener;
		}

		public final void setListener(PluginListener listener) {
			this.listener = listener;
		}

		private PendingEvent() {
		}
	}
}
