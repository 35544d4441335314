/*
 * Task.Listener whose four callbacks all do nothing; only onEnd and onStart are not final, so a
 * subclass can override just those two.
 */
package com.nordabex.android.download;

import com.common.task.Task;

public class EmptyDownloadListener implements Task.Listener {

	@Override
	public final void onCancel(Task download) {
	}

	@Override
	public void onEnd(Task download) {
	}

	@Override
	public final void onRepeat(Task download) {
	}

	@Override
	public void onStart(Task download) {
	}
}
