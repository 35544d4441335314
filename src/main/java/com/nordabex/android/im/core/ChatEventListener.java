/*
 * Callbacks for chat events: an incoming message, a command, and a session opening or closing by
 * its identifier.
 */
package com.nordabex.android.im.core;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Message;

public interface ChatEventListener {

	boolean onMessageReceived(Message message);

	void onCommand(Command command);

	void onSessionOpened(String sessionId);

	void onSessionClosed(String sessionId);

}
