/*
 * Bridges a ResultReceiver callback to a delayed runnable posted on the pending task's handler.
 */
package com.nordabex.android.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

class DelayedResultReceiver extends ResultReceiver {
	final UiController.Panel.PendingTask task;

	DelayedResultReceiver(UiController.Panel.PendingTask task, Handler localHandler) {
		// With no handler, results arrive on the sender's thread, and task.handler then schedules
		// the follow-up.
		super(null);
		this.task = task;
	}

	// For result codes 0 and 2, runs the follow-up half a second later.
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		if ((resultCode == 2) || (resultCode == 0))
			this.task.handler.postDelayed(new DelayedResultRunnable(this), 500L);
	}
}
