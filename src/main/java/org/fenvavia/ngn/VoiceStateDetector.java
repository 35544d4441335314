/*
 * Turns a stream of voice-activity results and received audio lengths into app-wide voice-state
 * broadcasts, and relays per-user indications through the local broadcast manager. produce()
 * debounces voice-activity results into counterpart TALKING or SILENT, and consume() reports
 * HAS_DATA or NO_DATA. Both send ACTION_VOICE_STATE_CHANGED through broadcastVoiceState().
 * ReportReceiver listens for that action, and LocalReceiver listens for what
 * broadcastLocalVoiceState() sends. Each receiver forwards to its callback until unregister()
 * clears it.
 */
package org.fenvavia.ngn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;

public class VoiceStateDetector {

	public static final String ACTION_VOICE_STATE_CHANGED = "org.fenvavia.ngn.VoiceStateDetector.ACTION_VOICE_STATE_CHANGED";
	public static final String EXTRA_VOICE_STATE = "extra_voice_state";

	/**
	 * Used as the missing-extra default, so receivers ignore intents that carry it.
	 */
	public static final int VOICE_STATE_INVALID = -1;

	public static final int VOICE_STATE_NO_DATA = 0;
	public static final int VOICE_STATE_HAS_DATA = 1;

	public static final int VOICE_STATE_COUNTERPART_TALKING = 2;
	public static final int VOICE_STATE_COUNTERPART_SILENT = 3;

	public static final String ACTION_VOICE_STATE_INDICATION = "org.fenvavia.ngn.VoiceStateDetector.ACTION_VOICE_STATE_INDICATION";
	public static final String EXTRA_USER_ID = "extra_user_id";

	private static final int THREHOLD_ACTIVE_COUNT = 40;			// at least 40 continuous vad results to indicate speaking
	private static final int THREHOLD_NON_ACTIVE_COUNT = 20;		// at least 20 continuous non-vad results to indicate silent
	/**
	 * Run lengths of consecutive HAS_DATA and NO_DATA results; any other input to produce() resets
	 * both.
	 */
	private int mActiveCount = 0;
	private int mNonActiveCount = 0;
	/**
	 * Starts as TALKING, so the 20-second refresh reports talking before any threshold is reached.
	 */
	private int mLastProduceState = VOICE_STATE_COUNTERPART_TALKING;
	/**
	 * Starts at 0, so on the first produce() call the gap exceeds 20000 ms and the initial TALKING
	 * state is broadcast at once.
	 */
	private long mLastProduceTime = 0;

	/**
	 * INVALID never equals a computed state, so the first consume() call always broadcasts.
	 */
	private int mLastConsumeState = VOICE_STATE_INVALID;
	private long mLastConsumeTime = 0;

	public static boolean reportEnabled() {
		// Returns the application's isStudent() flag unchanged.
		return CoreApplication.getInstance().isStudent();
	}

	public void produce(int state) {
		boolean reported = false;
		switch (state) {
			default:
				mActiveCount = 0;
				mNonActiveCount = 0;
				break;

			case VoiceStateDetector.VOICE_STATE_NO_DATA:
				mActiveCount = 0;
				// The counter climbs from 0 to 20 and the 21st consecutive NO_DATA call reaches
				// the else branch, which then restarts the count.
				if (mNonActiveCount < THREHOLD_NON_ACTIVE_COUNT) {	// must over THREHOLD_NON_ACTIVE_COUNT times check to indicate counterpart slient
					++mNonActiveCount;
				} else {
					mNonActiveCount = 0;
					// A repeat SILENT is sent only after more than 10 s; a change from TALKING is
					// sent at once.
					if ((mLastProduceState != VoiceStateDetector.VOICE_STATE_COUNTERPART_SILENT) || (System.currentTimeMillis() - mLastProduceTime > 10000)) {
						mLastProduceTime = System.currentTimeMillis();
						mLastProduceState = VoiceStateDetector.VOICE_STATE_COUNTERPART_SILENT;
						broadcastVoiceState(VoiceStateDetector.VOICE_STATE_COUNTERPART_SILENT);
						reported = true;

						if (AppConstants.DEBUG) {
							Logger.debug("vad result silent");
						}
					}
				}
				break;

			case VoiceStateDetector.VOICE_STATE_HAS_DATA:
				mNonActiveCount = 0;
				// The 41st consecutive HAS_DATA call fires. Continued speech reaches this point
				// again every 41 calls, but the 10-second check below suppresses the repeats.
				if (mActiveCount < THREHOLD_ACTIVE_COUNT) {	// must over THREHOLD_ACTIVE_COUNT times check to indicate counterpart talking
					++mActiveCount;
				} else {
					mActiveCount = 0;
					if ((mLastProduceState != VoiceStateDetector.VOICE_STATE_COUNTERPART_TALKING) || (System.currentTimeMillis() - mLastProduceTime > 10000)) {
						mLastProduceTime = System.currentTimeMillis();
						mLastProduceState = VoiceStateDetector.VOICE_STATE_COUNTERPART_TALKING;
						broadcastVoiceState(VoiceStateDetector.VOICE_STATE_COUNTERPART_TALKING);
						reported = true;

						if (AppConstants.DEBUG) {
							Logger.debug("vad result talking");
						}
					}
				}
				break;
		}

		// Acts as a heartbeat: if this call sent nothing and 20 s have passed since the last send,
		// the last state is re-sent. The time is restamped so the next heartbeat also waits 20 s.
		if (!reported && (System.currentTimeMillis() - mLastProduceTime > 20000)) {
			mLastProduceTime = System.currentTimeMillis();
			broadcastVoiceState(mLastProduceState);

			if (AppConstants.DEBUG) {
				Logger.debug("vad result ext " + (mLastProduceState == VoiceStateDetector.VOICE_STATE_COUNTERPART_TALKING ? "talking" : "silent"));
			}
		}
	}

	public void consume(long audioLen) {
		boolean hasData = audioLen > 0;
		int state = hasData ? VoiceStateDetector.VOICE_STATE_HAS_DATA : VoiceStateDetector.VOICE_STATE_NO_DATA;
		// Sends on every change between HAS_DATA and NO_DATA; an unchanged state is resent only
		// after more than 30 s.
		if ((mLastConsumeState != state) || (System.currentTimeMillis() - mLastConsumeTime > 30000)) {
			mLastConsumeTime = System.currentTimeMillis();
			mLastConsumeState = state;
			broadcastVoiceState(state);
		}
	}

	private void broadcastVoiceState(int state) {
		final Intent intent = new Intent(VoiceStateDetector.ACTION_VOICE_STATE_CHANGED);
		intent.putExtra(VoiceStateDetector.EXTRA_VOICE_STATE, state);
		// Uses the context's global sendBroadcast, so only a receiver registered through
		// Context.registerReceiver, like ReportReceiver, gets it.
		AppContext.getContext().sendBroadcast(intent);
	}

	public static void broadcastLocalVoiceState(int userId, int state) {
		final Intent intent = new Intent(VoiceStateDetector.ACTION_VOICE_STATE_INDICATION);
		intent.putExtra(VoiceStateDetector.EXTRA_USER_ID, userId);
		intent.putExtra(VoiceStateDetector.EXTRA_VOICE_STATE, state);
		// Goes through LocalBroadcastManager, so only LocalReceiver-style registrations see it,
		// not ReportReceiver.
		LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
	}

	public static class ReportReceiver extends BroadcastReceiver {
		public static interface ICallback {
			public void onVoiceStateChanged(boolean hasData, int state);
		}

		protected ICallback mCallback;

		public ReportReceiver(ICallback cb) {
			mCallback = cb;
		}

		public void register(Context context) {
			context.registerReceiver(this, new IntentFilter(VoiceStateDetector.ACTION_VOICE_STATE_CHANGED));
		}

		public void unregister(Context context) {
			// Clearing the callback first means onReceive drops any intent delivered after this
			// point.
			mCallback = null;
			context.unregisterReceiver(this);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(VoiceStateDetector.ACTION_VOICE_STATE_CHANGED)) {
				final int state = intent.getIntExtra(VoiceStateDetector.EXTRA_VOICE_STATE, VoiceStateDetector.VOICE_STATE_INVALID);
				if (state != VoiceStateDetector.VOICE_STATE_INVALID) {
					if (mCallback != null) {
						// True only for the two counterpart states (2 and 3), which come from
						// produce(). HAS_DATA (1) and NO_DATA (0) from consume() give false.
						final boolean hasData = (state >= VoiceStateDetector.VOICE_STATE_COUNTERPART_TALKING);
						mCallback.onVoiceStateChanged(hasData, state);
					}
				}
			}
		}
	}

	public static class LocalReceiver extends BroadcastReceiver {
		public static interface ICallback {
			public void onVoiceStateChanged(int userId, int state);
		}

		protected ICallback mCallback;

		public LocalReceiver(ICallback cb) {
			mCallback = cb;
		}

		public void register(Context context) {
			LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(VoiceStateDetector.ACTION_VOICE_STATE_INDICATION));
		}

		public void unregister(Context context) {
			mCallback = null;
			LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(VoiceStateDetector.ACTION_VOICE_STATE_INDICATION)) {
				// A missing user id reads as 0; only an INVALID state causes the intent to be
				// dropped.
				final int userId = intent.getIntExtra(VoiceStateDetector.EXTRA_USER_ID, 0);
				final int state = intent.getIntExtra(VoiceStateDetector.EXTRA_VOICE_STATE, VoiceStateDetector.VOICE_STATE_INVALID);
				if (state != VoiceStateDetector.VOICE_STATE_INVALID) {
					if (mCallback != null) {
						mCallback.onVoiceStateChanged(userId, state);
					}
				}
			}
		}
	}
}
