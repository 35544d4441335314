/*
 * Lifecycle and playback contract for a reader host, from attach and intent handling through
 * start, pause, stop and destroy.
 */
package com.nordabex.android.core.account;

import android.app.Activity;
import android.content.Intent;

import com.nordabex.android.core.ui.view.ToolbarReader;

public interface ReaderHost {
	void attach(Activity activity);

	void handleIntent(Intent intent, boolean isPlayback, final ToolbarReader readerRetrieved);

	void start();

	void pause();

	void stop();

	void destroy();

	void prepare();

	int getCurrentIndex();

	void setVolume(int vol);

	void setSpeed(final float value);

	UndoableReader<?> getReader();

	/**
	 * A single ReaderPanel instance shared by all users of this constant.
	 */
	static final ReaderHost DEFAULT = new ReaderPanel();
}
