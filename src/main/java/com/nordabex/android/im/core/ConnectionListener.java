package com.nordabex.android.im.core;

import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.TmErrorInfo;

/** Events of an ImConnection: state 0..5, alerts, readiness and messages from the server itself. */
public interface ConnectionListener {

	void onStateChanged(int state, TmErrorInfo error);

	void onAlert(String title, String message, int code);

	void onReady();

	void onMessage(Message message);
}
