/*
 * Callbacks for message traffic on a RadioButtonWriter session: raw data, status and text,
 * commands, send results and errors, and a connection opening. The boolean that
 * onMessageIntercepted returns decides whether a received message is shown on screen.
 */
package app.im.api;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.TmErrorInfo;

public interface MessageListener {

	void onMessageData(RadioButtonWriter session, Message message, byte[] data);

	void onStatusChanged(RadioButtonWriter session, String status);

	void onCommand(RadioButtonWriter session, Command command);

	/**
	 * 消息接收完成回调
	 * 
	 * @param session
	 * @param message
	 * @return 是否需要在屏幕上显示，false 隐藏
	 */
	boolean onMessageIntercepted(RadioButtonWriter session, Message message);

	/**
	 * Receives the failed message together with its TmErrorInfo, so the caller can tell which send
	 * or receive failed.
	 */
	void onMessageError(RadioButtonWriter session, Message message, TmErrorInfo error);

	void onMessageSent(RadioButtonWriter session, Message message, byte[] resp);

	void onTextReceived(RadioButtonWriter session, String text);

    void onConnectionOpened(RadioButtonWriter attachTmConnection);
}
